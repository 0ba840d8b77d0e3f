package mu.lakazagri.blockchain.data

import com.google.gson.annotations.SerializedName

/**
 * Returned by GET batches/{batchId}: the stored batch, or success false with a message. Every
 * batch field may be absent.
 */
data class BatchResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("batchId") val batchId: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("originZone") val originZone: String? = null,
    @SerializedName("message") val message: String? = null
)
