/*
 * Holds one request for a quantity and unit of a product in a region between a start and end date,
 * plus owner, notes, status, contact details and sync fields.
 */
package mu.lakazagri.data.entity

/**
 * createdAt and updatedAt each call the clock separately at construction, so they may differ
 * slightly; a new post starts ACTIVE, LOCAL_ONLY, with no remoteId or deletedAt.
 */
data class DemandPostEntity(
    val id: Long = 0,
    val ownerProfileId: Long = 1L,
    val productName: String,
    val isCustomProduct: Boolean = false,
    val quantity: Double,
    val unit: String,
    val region: String,
    val startDateMillis: Long,
    val endDateMillis: Long,
    val notes: String = "",
    val status: String = "ACTIVE",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val remoteId: String? = null,
    val syncStatus: String = "LOCAL_ONLY",
    val deletedAt: Long? = null,
    // Contact info
    val contactName: String = "",
    val contactPhone: String = ""
)
