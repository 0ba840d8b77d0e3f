/*
 * Holds a batch verification outcome read by Gson, pairing the verified flag with the optional
 * harvest record, message and verification time.
 */
package mu.lakazagri.blockchain.data.model

import com.google.gson.annotations.SerializedName

data class VerificationResult(
    @SerializedName("batchId") val batchId: String,
    @SerializedName("isVerified") val isVerified: Boolean,
    @SerializedName("harvestRecord") val harvestRecord: HarvestRecord? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("verifiedAt") val verifiedAt: String? = null
)
