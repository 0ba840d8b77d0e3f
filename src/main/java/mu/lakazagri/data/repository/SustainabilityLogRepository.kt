/*
 * Passes sustainability log inserts and queries straight to the DAO. The reads return LiveData, so
 * observers get updated lists rather than a single snapshot.
 */
package mu.lakazagri.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.dao.SustainabilityLogDao
import mu.lakazagri.data.entity.SustainabilityLogEntity

class SustainabilityLogRepository(private val context: Context) {
    private val sustainabilityLogDao: SustainabilityLogDao = AppDatabase.getDatabase(context).sustainabilityLogDao()

    fun insert(log: SustainabilityLogEntity) {
        sustainabilityLogDao.insert(log)
    }

    fun getAll(): LiveData<List<SustainabilityLogEntity>> = sustainabilityLogDao.getAll()

    /**
     * Start and end are passed through without checking that start is not after end.
     */
    fun getByDateRange(startDate: Long, endDate: Long): LiveData<List<SustainabilityLogEntity>> {
        return sustainabilityLogDao.getByDateRange(startDate, endDate)
    }
}
