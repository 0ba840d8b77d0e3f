package mu.lakazagri.blockchain.data.model

import com.google.gson.annotations.SerializedName

/**
 * HarvestRecord — blockchain record for an agricultural batch.
 * Sent to POST /harvests and returned by GET /harvests/{batchId}.
 */
data class HarvestRecord(
    @SerializedName("batchId") val batchId: String,
    @SerializedName("farmerId") val farmerId: String,
    @SerializedName("farmerName") val farmerName: String,
    @SerializedName("produceType") val produceType: String,
    @SerializedName("quantityKg") val quantityKg: Double,
    @SerializedName("harvestDate") val harvestDate: String,
    @SerializedName("location") val location: String,
    @SerializedName("agroecologicalPractices") val agroecologicalPractices: String? = null,
    @SerializedName("blockchainTxId") val blockchainTxId: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null
)
