package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mu.lakazagri.data.entity.DemandPostEntity

/**
 * Ownership of a demand is the buyerId column. The ByOwner methods and getPendingSync all filter
 * on it.
 */
@Dao
interface DemandPostDao {

    /**
     * ABORT makes a duplicate key throw. Returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(post: DemandPostEntity): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(post: DemandPostEntity)

    @Query("SELECT * FROM demand_post WHERE buyerId = :profileId")
    fun getAllByOwner(profileId: Long): List<DemandPostEntity>

    @Query("SELECT * FROM demand_post WHERE id = :id")
    fun getById(id: Long): DemandPostEntity?

    @Query("SELECT * FROM demand_post WHERE remoteId = :remoteId LIMIT 1")
    fun getByRemoteId(remoteId: String): DemandPostEntity?

    /** Active demands. Active demands do not expire by date. */
    @Query("SELECT * FROM demand_post WHERE status = 'ACTIVE' AND createdAt <= :nowMillis ORDER BY createdAt DESC")
    fun getActiveDemands(nowMillis: Long): List<DemandPostEntity>

    /** All active demands for the market view. */
    @Query("SELECT * FROM demand_post WHERE status = 'ACTIVE' AND createdAt <= :nowMillis ORDER BY createdAt DESC")
    fun getActiveBrowse(nowMillis: Long): List<DemandPostEntity>

    /**
     * Returns the number of rows changed, which is 0 when no demand has that id.
     */
    @Query("UPDATE demand_post SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    fun updateStatus(id: Long, status: String, updatedAt: Long): Int

    /** Demands of the given owner with local changes not yet synced. */
    @Query("SELECT * FROM demand_post WHERE buyerId = :ownerId AND syncStatus LIKE 'PENDING%'")
    fun getPendingSync(ownerId: Long): List<DemandPostEntity>

    /** Delete all demands of the given owner. */
    @Query("DELETE FROM demand_post WHERE buyerId = :profileId")
    fun deleteAllByOwner(profileId: Long): Int

    /** Clear cached demands fetched from the server without touching local requests. */
    @Query("DELETE FROM demand_post WHERE syncStatus = 'REMOTE'")
    fun deleteRemoteCache()

    /**
     * The row is kept with status DELETED and marked PENDING_UPDATE, so getPendingSync still
     * returns it until it is synced.
     */
    @Query("UPDATE demand_post SET status = 'DELETED', deletedAt = :deletedAt, syncStatus = 'PENDING_UPDATE' WHERE id = :id")
    fun softDelete(id: Long, deletedAt: Long): Int

    /**
     * Uses the same createdAt <= now cutoff as getActiveDemands, so a demand stamped in the future
     * is neither listed nor counted.
     */
    @Query("SELECT COUNT(*) FROM demand_post WHERE status = 'ACTIVE' AND createdAt <= :nowMillis")
    fun countActiveDemands(nowMillis: Long): Int
}
