/*
 * Room data-access interface for trust_batch rows, found by local id, by batchId string, or by the
 * availability and demand pair they link.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mu.lakazagri.data.entity.TrustBatchEntity

@Dao
interface TrustBatchDao {
    /**
     * REPLACE: inserting a row whose key already exists deletes the old row and writes this one;
     * the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(batch: TrustBatchEntity): Long

    @Update
    fun update(batch: TrustBatchEntity)

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM trust_batch WHERE id = :id")
    fun getById(id: Long): TrustBatchEntity?

    @Query("SELECT * FROM trust_batch WHERE batchId = :batchId")
    fun getByBatchId(batchId: String): TrustBatchEntity?

    @Query("SELECT * FROM trust_batch WHERE availabilityId = :availabilityId AND demandId = :demandId LIMIT 1")
    fun getByMatch(availabilityId: Long, demandId: Long): TrustBatchEntity?

    @Query("SELECT * FROM trust_batch ORDER BY createdAt DESC")
    fun getAll(): List<TrustBatchEntity>
}
