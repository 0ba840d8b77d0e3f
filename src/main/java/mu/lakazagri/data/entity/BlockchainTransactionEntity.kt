package mu.lakazagri.data.entity

/**
 * BlockchainTransactionEntity
 * Tracks blockchain-related transactions.
 */
data class BlockchainTransactionEntity(
    val id: Long = 0,

    /** Transaction type. */
    val txType: String,

    // User IDs involved
    val fromUserId: Long? = null,
    val toUserId: Long? = null,

    // Token amount (if applicable)
    val tokenAmount: Double = 0.0,

    // Related entities
    val relatedCredentialId: Long? = null,
    val relatedPostId: Long? = null,

    // Sync status
    val localStatus: String = "PENDING",

    // Blockchain data
    val blockchainTxHash: String? = null,
    val blockchainConfirmedAt: Long? = null,

    // Error details
    val errorMessage: String? = null,

    // Retry logic
    val syncAttempts: Int = 0,
    val lastSyncAttempt: Long? = null,

    // Timestamps
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
