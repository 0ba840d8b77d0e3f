/*
 * Room data-access interface for sustainability_log entries; both reads return LiveData lists that
 * Room refreshes when the table changes.
 */
package mu.lakazagri.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mu.lakazagri.data.entity.SustainabilityLogEntity

@Dao
interface SustainabilityLogDao {
    /**
     * REPLACE overwrites a stored row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(log: SustainabilityLogEntity)

    @Query("SELECT * FROM sustainability_log ORDER BY createdAt DESC")
    fun getAll(): LiveData<List<SustainabilityLogEntity>>

    /**
     * BETWEEN includes both ends, so a log whose createdAt equals startDate or endDate is
     * returned.
     */
    @Query("SELECT * FROM sustainability_log WHERE createdAt BETWEEN :startDate AND :endDate ORDER BY createdAt DESC")
    fun getByDateRange(startDate: Long, endDate: Long): LiveData<List<SustainabilityLogEntity>>
}
