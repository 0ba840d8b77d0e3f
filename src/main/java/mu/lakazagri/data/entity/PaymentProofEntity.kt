/*
 * Ties one payment-proof record to a batch through batchLocalId.
 */
package mu.lakazagri.data.entity

/**
 * Defaults describe a buyer-authored proof with an empty local photo path, LOCAL_ONLY sync status
 * and no remoteUrl.
 */
data class PaymentProofEntity(
    val id: Long = 0,
    val batchLocalId: Long,
    val localPhotoPath: String = "",
    val notes: String = "",
    val authorRole: String = "buyer",
    val createdAt: Long = System.currentTimeMillis(),
    val syncStatus: String = "LOCAL_ONLY",
    val remoteUrl: String? = null
)
