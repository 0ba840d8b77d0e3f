package mu.lakazagri.data.entity

/**
 * AvailabilityPostEntity
 *
 * A seller's post announcing a quantity of a product available in a region
 * over a given date window.
 */
data class AvailabilityPostEntity(

    val id: Long = 0,

    // ── Seller ────────────────────────────────────────────────────────
    val ownerProfileId: Long = 1,

    // ── Product ───────────────────────────────────────────────────────
    val productName: String,
    val isCustomProduct: Boolean = false,
    val quantity: Double,
    val unit: String,
    val region: String,

    // ── Availability window ───────────────────────────────────────────
    val startDateMillis: Long,
    val endDateMillis: Long,

    // ── Optional extras ───────────────────────────────────────────────
    val notes: String = "",

    // ── Lifecycle status ──────────────────────────────────────────────
    val status: String = "ACTIVE",

    // ── Audit fields ──────────────────────────────────────────────────
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),

    // ── Sync fields ───────────────────────────────────────────────────
    /** Remote identifier — null until assigned. */
    val remoteId: String? = null,

    val syncStatus: String = "LOCAL_ONLY",

    /** Soft-delete timestamp (epoch ms); null while the post is not deleted. */
    val deletedAt: Long? = null,

    // ── Contact ───────────────────────────────────────────────────────
    val contactName: String = "",
    val contactPhone: String = ""
)
