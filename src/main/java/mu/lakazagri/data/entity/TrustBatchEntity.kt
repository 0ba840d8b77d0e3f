package mu.lakazagri.data.entity

/**
 * A trust batch linking an availability and a demand for a product,
 * with its agreed price note and payment status.
 */
data class TrustBatchEntity(
    val id: Long = 0,

    val batchId: String,
    val availabilityId: Long,
    val demandId: Long,
    val productName: String,
    val originZone: String = "",
    val variety: String = "",
    val harvestDateApprox: String = "",
    val quantity: Double = 0.0,
    val unit: String = "",
    val originNotes: String = "",
    val paymentStatus: String = "AGREED",
    val agreedPriceNote: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),

    /** Remote ID, null if none */
    val remoteId: String? = null,

    /** Sync status, LOCAL_ONLY by default */
    val syncStatus: String = "LOCAL_ONLY"
)
