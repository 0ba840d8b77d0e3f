/*
 * Wraps the Room DAO for availability posts and stamps each new post with the current profile's id
 * and a sync status. Inserts fill blank contact fields from the saved profile. Status changes and
 * soft deletes read the row by id, copy it with new values and write it back; they return quietly
 * when the id is unknown. A row that already has a remoteId is queued as PENDING_SYNC, and any
 * other row keeps its sync status. sync hands the work to SyncManager.
 */
package mu.lakazagri.data.repository

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.dao.AvailabilityPostDao
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.sync.SyncManager

/**
 * Repository layer for agricultural product availability posts.
 *
 * Keeps UI code away from Room details and centralizes post actions:
 * create, update status, archive, soft-delete and sync.
 */
class AvailabilityRepository(context: Context) {

    private val appContext = context.applicationContext
    private val dao: AvailabilityPostDao = AppDatabase.getDatabase(appContext).availabilityPostDao()

    /**
     * Falls back to id 1 when no profile is saved, so inserts and owner queries still target a
     * fixed owner.
     */
    private fun ownerProfileId(): Long {
        return UserProfileRepository(appContext).getProfile()?.id ?: 1L
    }

    fun insert(post: AvailabilityPostEntity): Long {
        // The profile is read here for the contact fallbacks, and ownerProfileId reads it a second
        // time.
        val profile = UserProfileRepository(appContext).getProfile()
        // Only ACTIVE posts are queued for upload on creation, and any other status stays
        // LOCAL_ONLY. A blank name or phone takes the profile's value, or an empty string when
        // there is no profile.
        return dao.insert(
            post.copy(
                ownerProfileId = ownerProfileId(),
                syncStatus = if (post.status == "ACTIVE") "PENDING_SYNC" else "LOCAL_ONLY",
                contactName = post.contactName.ifBlank { profile?.fullName.orEmpty() },
                contactPhone = post.contactPhone.ifBlank { profile?.phone.orEmpty() }
            )
        )
    }

    /**
     * Writes the row exactly as given, with no change to updatedAt or syncStatus.
     */
    fun update(post: AvailabilityPostEntity) {
        dao.update(post)
    }

    fun getById(id: Long): AvailabilityPostEntity? = dao.getById(id)

    /**
     * The default argument is evaluated on each call, so the saved profile is read every time.
     */
    fun getAllByOwner(profileId: Long = ownerProfileId()): List<AvailabilityPostEntity> {
        return dao.getAllByOwner(profileId)
    }

    fun getActiveByOwner(profileId: Long = ownerProfileId()): List<AvailabilityPostEntity> {
        return dao.getActiveByOwner(profileId)
    }

    /**
     * Passes the current time to the DAO query, so the result depends on when it is called.
     */
    fun getActiveBrowse(): List<AvailabilityPostEntity> {
        return dao.getActiveBrowse(System.currentTimeMillis())
    }

    fun markFulfilled(id: Long) {
        val post = dao.getById(id) ?: return
        dao.update(
            post.copy(
                status = "FULFILLED",
                updatedAt = System.currentTimeMillis(),
                syncStatus = queueSyncStatus(post)
            )
        )
    }

    fun archive(id: Long) {
        val post = dao.getById(id) ?: return
        dao.update(
            post.copy(
                status = "ARCHIVED",
                updatedAt = System.currentTimeMillis(),
                syncStatus = queueSyncStatus(post)
            )
        )
    }

    /**
     * Sets deletedAt instead of changing status or removing the row, so the post stays in the
     * table.
     */
    fun softDelete(id: Long) {
        val post = dao.getById(id) ?: return
        val now = System.currentTimeMillis()
        dao.update(
            post.copy(
                updatedAt = now,
                syncStatus = if (post.remoteId != null) "PENDING_SYNC" else post.syncStatus,
                deletedAt = now
            )
        )
    }

    /**
     * A hard delete of every post for the owner; it returns the number of rows removed.
     */
    fun deleteAll(profileId: Long = ownerProfileId()): Int {
        return dao.deleteAllByOwner(profileId)
    }

    fun countActive(profileId: Long = ownerProfileId()): Int {
        return dao.countActiveByOwner(profileId)
    }

    /**
     * Delegates to SyncManager.syncAll with the application context; failures come back inside the
     * Result.
     */
    suspend fun sync(): Result<SyncManager.SyncResult> = SyncManager.syncAll(appContext)

    /**
     * For example, a row with a remoteId becomes PENDING_SYNC, while a LOCAL_ONLY row without one
     * stays LOCAL_ONLY.
     */
    private fun queueSyncStatus(post: AvailabilityPostEntity): String {
        return if (post.remoteId != null) "PENDING_SYNC" else post.syncStatus
    }
}
