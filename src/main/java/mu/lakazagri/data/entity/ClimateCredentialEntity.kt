/*
 * Holds one climate credential for an availability post; review and blockchain fields stay null
 * until set.
 */
package mu.lakazagri.data.entity

data class ClimateCredentialEntity(
    val id: Long = 0,
    val availabilityPostId: Long,
    val farmerProfileId: Long = 1,
    val climateCategoryList: String,
    val certifierName: String,
    val certifierId: Long? = null,
    val status: String = "SUBMITTED",
    val reviewNotes: String = "",
    val reviewedAt: Long? = null,
    val approvedAt: Long? = null,
    val rejectionReason: String? = null,
    val blockchainTokenId: String? = null,
    val blockchainTxHash: String? = null,
    val blockchainSyncStatus: String = "LOCAL_ONLY",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
