/*
 * Wraps the demand post DAO and tracks each post's sync state for SyncManager. New active posts
 * start as PENDING_SYNC and all others as LOCAL_ONLY. Status changes and soft deletes requeue a
 * post only when it already has a remoteId. On insert, the owner, contact name and phone are
 * filled from the current profile, with profile id 1 as the fallback owner.
 */
package mu.lakazagri.data.repository

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.dao.DemandPostDao
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.sync.SyncManager

class DemandRepository(context: Context) {
    private val appContext = context.applicationContext
    private val dao: DemandPostDao = AppDatabase.getDatabase(appContext).demandPostDao()

    // Falls back to profile id 1 when no profile has been created yet
    private fun ownerProfileId(): Long = UserProfileRepository(appContext).getProfile()?.id ?: 1L

    fun insert(post: DemandPostEntity): Long {
        val profile = UserProfileRepository(appContext).getProfile()
        // For example, status ACTIVE gives PENDING_SYNC, while any other status gives LOCAL_ONLY.
        val syncStatus = if (post.status == "ACTIVE") "PENDING_SYNC" else "LOCAL_ONLY"
        return dao.insert(
            post.copy(
                ownerProfileId = ownerProfileId(),
                contactName = post.contactName.ifBlank { profile?.fullName ?: "" },
                contactPhone = post.contactPhone.ifBlank { profile?.phone ?: "" },
                syncStatus = syncStatus
            )
        )
    }

    fun update(post: DemandPostEntity) {
        dao.update(post)
    }

    fun getById(id: Long): DemandPostEntity? = dao.getById(id)

    /**
     * The default owner id is evaluated at call time, so it follows whichever profile exists at
     * that moment.
     */
    fun getAllByOwner(profileId: Long = ownerProfileId()): List<DemandPostEntity> =
        dao.getAllByOwner(profileId)

    fun getActiveDemands(): List<DemandPostEntity> =
        dao.getActiveBrowse(System.currentTimeMillis())

    fun markFulfilled(id: Long) {
        val post = dao.getById(id) ?: return
        dao.update(
            post.copy(
                status = "FULFILLED",
                syncStatus = queueSyncStatus(post),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    fun archive(id: Long) {
        val post = dao.getById(id) ?: return
        dao.update(
            post.copy(
                status = "ARCHIVED",
                syncStatus = queueSyncStatus(post),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    fun softDelete(id: Long) {
        val post = dao.getById(id) ?: return
        val now = System.currentTimeMillis()
        // Soft delete only stamps deletedAt and leaves status and the row itself in place.
        dao.update(
            post.copy(
                deletedAt = now,
                syncStatus = if (post.remoteId != null) "PENDING_SYNC" else post.syncStatus,
                updatedAt = now
            )
        )
    }

    fun deleteAll(profileId: Long = ownerProfileId()): Int = dao.deleteAllByOwner(profileId)

    fun countActive(): Int = dao.getActiveBrowse(System.currentTimeMillis()).size

    suspend fun sync(): Result<SyncManager.SyncResult> = SyncManager.syncAll(appContext)

    // Only posts already known to the server need to be queued for sync again
    private fun queueSyncStatus(post: DemandPostEntity): String {
        return if (post.remoteId != null) "PENDING_SYNC" else post.syncStatus
    }
}
