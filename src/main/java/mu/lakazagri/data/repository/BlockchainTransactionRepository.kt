/*
 * Keeps a local record of blockchain transactions in Room. The creation helpers insert PENDING
 * rows for two kinds of mint. The mark methods move a row by id to SUBMITTED_TO_BACKEND,
 * CONFIRMED_ON_CHAIN or FAILED: each one reads the row, copies it with new fields and updates it.
 * Submission and failure both count as sync attempts, while confirmation records the hash and the
 * confirmation time. Queries return pending, failed-for-retry and confirmed lists, and a per-user
 * total sums confirmed incentive-token mints.
 */
package mu.lakazagri.data.repository

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.dao.BlockchainTransactionDao
import mu.lakazagri.data.entity.BlockchainTransactionEntity

/**
 * Repository local du module Blockchain.
 *
 * - suivi failed ;
 * - marquage confirmed avec txHash ;
 * - liste des transactions failed à relancer.
 */
class BlockchainTransactionRepository(context: Context) {

    private val dao: BlockchainTransactionDao = AppDatabase.getDatabase(context).blockchainTransactionDao()

    fun insert(tx: BlockchainTransactionEntity): Long {
        return dao.insert(tx)
    }

    fun update(tx: BlockchainTransactionEntity) {
        dao.update(tx)
    }

    fun getById(id: Long): BlockchainTransactionEntity? {
        return dao.getById(id)
    }

    fun getAllByUser(userId: Long): List<BlockchainTransactionEntity> {
        return dao.getAllByUser(userId)
    }

    fun getPending(): List<BlockchainTransactionEntity> {
        return dao.getPending()
    }

    fun getFailedForRetry(): List<BlockchainTransactionEntity> {
        return dao.getFailedForRetry()
    }

    fun getConfirmed(): List<BlockchainTransactionEntity> {
        return dao.getConfirmed()
    }

    fun getByCredential(credentialId: Long): List<BlockchainTransactionEntity> {
        return dao.getByCredential(credentialId)
    }

    fun createMintTransaction(
        credentialId: Long,
        farmerProfileId: Long = 1L,
        tokenAmount: Double = 0.0
    ): Long {
        // With the defaults, the row goes to profile 1 with an amount of 0.0. Its MINT_CLIMATE_NFT
        // type keeps it out of the confirmed incentive-token total.
        val tx = BlockchainTransactionEntity(
            txType = "MINT_CLIMATE_NFT",
            toUserId = farmerProfileId,
            tokenAmount = tokenAmount,
            relatedCredentialId = credentialId,
            localStatus = "PENDING"
        )
        return insert(tx)
    }

    /**
     * Trace locale d'un mint de token incitatif.
     */
    fun createTokenMintTransaction(
        userId: Long,
        tokenAmount: Double,
        relatedPostId: Long? = null,
        description: String = ""
    ): Long {
        // The row links to a post instead of a credential, and the MINT_INCENTIVE_TOKEN type is
        // the one counted by getTotalConfirmedTokensByUser.
        val tx = BlockchainTransactionEntity(
            txType = "MINT_INCENTIVE_TOKEN",
            toUserId = userId,
            tokenAmount = tokenAmount,
            relatedPostId = relatedPostId,
            localStatus = "PENDING"
        )
        return insert(tx)
    }

    /**
     * Submission counts as an attempt: syncAttempts grows by one and lastSyncAttempt is stamped.
     * Unknown ids are ignored.
     */
    fun markSubmitted(id: Long) {
        val tx = getById(id) ?: return
        update(
            tx.copy(
                localStatus = "SUBMITTED_TO_BACKEND",
                syncAttempts = tx.syncAttempts + 1,
                lastSyncAttempt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Overwrites any earlier status and leaves syncAttempts and errorMessage as they were; unknown
     * ids are ignored.
     */
    fun markConfirmed(id: Long, txHash: String) {
        val tx = getById(id) ?: return
        update(
            tx.copy(
                localStatus = "CONFIRMED_ON_CHAIN",
                blockchainTxHash = txHash,
                blockchainConfirmedAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Stores the error and counts an attempt, so a row that was submitted once and then failed has
     * its counter raised by two in total.
     */
    fun markFailed(id: Long, errorMessage: String) {
        val tx = getById(id) ?: return
        update(
            tx.copy(
                localStatus = "FAILED",
                errorMessage = errorMessage,
                syncAttempts = tx.syncAttempts + 1,
                lastSyncAttempt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    fun deleteById(id: Long): Int {
        return dao.deleteById(id)
    }

    /**
     * Loads the full pending list and counts it in memory.
     */
    fun countPending(): Int {
        return dao.getPending().size
    }

    /**
     * Total local des tokens incitatifs confirmés pour un producteur.
     */
    fun getTotalConfirmedTokensByUser(userId: Long): Double {
        // For example, confirmed incentive mints of 5.0 and 2.5, a pending one of 10.0 and a
        // confirmed climate NFT of 1.0 add up to 7.5.
        return dao.getAllByUser(userId)
            .filter {
                it.localStatus == "CONFIRMED_ON_CHAIN" &&
                        it.txType == "MINT_INCENTIVE_TOKEN"
            }
            .sumOf { it.tokenAmount }
    }
}
