/*
 * Room data-access interface for quality log entries tied to a batch through batchLocalId, using
 * the same column layout as payment proofs.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import mu.lakazagri.data.entity.QualityLogEntity

@Dao
interface QualityLogDao {
    @Insert
    fun insert(log: QualityLogEntity): Long

    @Query("SELECT * FROM quality_log WHERE batchLocalId = :batchLocalId ORDER BY createdAt DESC")
    fun getForBatch(batchLocalId: Long): List<QualityLogEntity>

    /**
     * Counts the batch's rows without loading them; 0 for a batch with no logs.
     */
    @Query("SELECT COUNT(*) FROM quality_log WHERE batchLocalId = :batchLocalId")
    fun countForBatch(batchLocalId: Long): Int

    @Query("DELETE FROM quality_log WHERE id = :id")
    fun deleteById(id: Long)
}
