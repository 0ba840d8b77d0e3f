/*
 * Wraps the climate credential DAO and moves credentials through review and minting states.
 * approve, reject, markUnderReview, markMinted and revoke each read the current row by id, copy it
 * with a new status string and fresh timestamps, and write it back. Each returns silently when the
 * id is missing. The counts and the latest-by-post lookup are derived from the DAO's list queries.
 */
package mu.lakazagri.data.repository

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.dao.ClimateCredentialDao
import mu.lakazagri.data.entity.ClimateCredentialEntity

class ClimateCredentialRepository(context: Context) {
    private val dao: ClimateCredentialDao = AppDatabase.getDatabase(context).climateCredentialDao()

    fun insert(credential: ClimateCredentialEntity): Long = dao.insert(credential)

    fun update(credential: ClimateCredentialEntity) {
        dao.update(credential)
    }

    fun getById(id: Long): ClimateCredentialEntity? = dao.getById(id)

    fun getAllByFarmer(
        farmerProfileId: Long = 1L
    ): List<ClimateCredentialEntity> = dao.getAllByFarmer(farmerProfileId)

    fun getAllByPost(postId: Long): List<ClimateCredentialEntity> = dao.getAllByPost(postId)

    /**
     * This takes the first row of getAllByPost, so which row counts as latest depends on the order
     * the DAO query returns.
     */
    fun getLatestByPost(postId: Long): ClimateCredentialEntity? = dao.getAllByPost(postId).firstOrNull()

    fun getApprovedCredentials(): List<ClimateCredentialEntity> = dao.getApprovedCredentials()

    fun getPendingReview(): List<ClimateCredentialEntity> = dao.getPendingReview()

    fun getReadyForMinting(): List<ClimateCredentialEntity> = dao.getReadyForMinting()

    fun approve(id: Long, certifierName: String, reviewNotes: String = "") {
        // A missing id makes the call a no-op, with no error signal to the caller.
        val current = getById(id) ?: return
        update(
            current.copy(
                status = "APPROVED",
                certifierName = certifierName,
                reviewNotes = reviewNotes,
                approvedAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    fun reject(id: Long, certifierName: String, reason: String) {
        val current = getById(id) ?: return
        update(
            current.copy(
                status = "REJECTED",
                certifierName = certifierName,
                rejectionReason = reason,
                reviewedAt = System.currentTimeMillis(),
                reviewNotes = reason,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    fun markUnderReview(id: Long, certifierName: String) {
        val current = getById(id) ?: return
        update(current.copy(status = "UNDER_REVIEW", certifierName = certifierName, updatedAt = System.currentTimeMillis()))
    }

    /**
     * Minting also sets blockchainSyncStatus to SYNCED. An empty txHash is stored as given.
     */
    fun markMinted(id: Long, blockchainTokenId: String, txHash: String = "") {
        val current = getById(id) ?: return
        update(
            current.copy(
                status = "MINTED",
                blockchainTokenId = blockchainTokenId,
                blockchainTxHash = txHash,
                blockchainSyncStatus = "SYNCED",
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    fun revoke(id: Long, reason: String) {
        // Revoke stores its reason in rejectionReason and leaves the certifier and blockchain
        // fields as they were.
        val current = getById(id) ?: return
        update(
            current.copy(
                status = "REVOKED",
                rejectionReason = reason,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    fun deleteById(id: Long): Int {
        return dao.deleteById(id)
    }

    /**
     * The count is found by loading the full approved list and taking its size.
     */
    fun countApproved(): Int = dao.getApprovedCredentials().size

    fun countPending(): Int = dao.getPendingReview().size
}
