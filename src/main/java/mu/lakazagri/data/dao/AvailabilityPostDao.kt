/*
 * Room data-access interface for the availability_post table, covering owner-scoped reads,
 * browsing, sync bookkeeping and status changes. Status and sync state are plain strings compared
 * in SQL, so 'ACTIVE', 'DELETED', 'REMOTE' and the 'PENDING' prefix must match what writers store.
 * softDelete keeps the row but marks it DELETED and PENDING_UPDATE, which drops it from the active
 * lists and puts it in the pending-sync list.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mu.lakazagri.data.entity.AvailabilityPostEntity

@Dao
interface AvailabilityPostDao {

    /**
     * Returns the new row id; a constraint clash, such as a duplicate key, aborts the insert and
     * throws rather than replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(post: AvailabilityPostEntity): Long

    /**
     * Rows are matched by primary key; an unknown key changes nothing, and a constraint clash
     * aborts with an exception.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(post: AvailabilityPostEntity)

    /**
     * No status filter, so soft-deleted and inactive posts of the owner are returned as well.
     */
    @Query("SELECT * FROM availability_post WHERE ownerId = :profileId")
    fun getAllByOwner(profileId: Long): List<AvailabilityPostEntity>

    @Query("SELECT * FROM availability_post WHERE id = :id")
    fun getById(id: Long): AvailabilityPostEntity?

    @Query("SELECT * FROM availability_post WHERE remoteId = :remoteId LIMIT 1")
    fun getByRemoteId(remoteId: String): AvailabilityPostEntity?

    /** Active posts owned by the given profile. */
    @Query("SELECT * FROM availability_post WHERE status = 'ACTIVE' AND ownerId = :profileId ORDER BY createdAt DESC")
    fun getActiveByOwner(profileId: Long): List<AvailabilityPostEntity>

    /** All active posts for browsing. Excludes non-active statuses. */
    @Query("SELECT * FROM availability_post WHERE status = 'ACTIVE' AND offlineCachedUntil > :nowMillis ORDER BY createdAt DESC")
    fun getActiveBrowse(nowMillis: Long): List<AvailabilityPostEntity>

    /**
     * Returns the number of rows changed, 0 for an unknown id; syncStatus is left as it was, so
     * this change alone does not put the row in getPendingSync.
     */
    @Query("UPDATE availability_post SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    fun updateStatus(id: Long, status: String, updatedAt: Long): Int

    /** Delete all posts of the given owner. */
    @Query("DELETE FROM availability_post WHERE ownerId = :profileId")
    fun deleteAllByOwner(profileId: Long): Int

    /** Posts of the given owner with local changes not yet synced. */
    @Query("SELECT * FROM availability_post WHERE ownerId = :ownerId AND syncStatus LIKE 'PENDING%'")
    fun getPendingSync(ownerId: Long): List<AvailabilityPostEntity>

    /** Clear cached posts fetched from the server without touching local listings. */
    @Query("DELETE FROM availability_post WHERE syncStatus = 'REMOTE'")
    fun deleteRemoteCache()

    /**
     * Sets syncStatus to PENDING_UPDATE, which getPendingSync matches through LIKE 'PENDING%';
     * status DELETED removes the row from every ACTIVE query. Returns the number of rows changed.
     */
    @Query("UPDATE availability_post SET status = 'DELETED', deletedAt = :deletedAt, syncStatus = 'PENDING_UPDATE' WHERE id = :id")
    fun softDelete(id: Long, deletedAt: Long): Int

    /**
     * Counts only ACTIVE rows of the owner and, unlike getActiveBrowse, ignores
     * offlineCachedUntil.
     */
    @Query("SELECT COUNT(*) FROM availability_post WHERE ownerId = :profileId AND status = 'ACTIVE'")
    fun countActiveByOwner(profileId: Long): Int
}
