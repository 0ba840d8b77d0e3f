package mu.lakazagri.blockchain.data

import com.google.gson.annotations.SerializedName

/**
 * Body of POST batches: a trust batch's traceable fields, keyed by its batch id.
 */
data class BatchRequest(
    @SerializedName("batchId") val batchId: String,
    @SerializedName("productName") val productName: String,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("unit") val unit: String,
    @SerializedName("originZone") val originZone: String = ""
)
