/*
 * Thin wrapper over the notification history DAO. The count, mark and delete methods pass back the
 * DAO's Int results, and existsBySourceId lets callers detect a source id that is already stored.
 */
package mu.lakazagri.data.repository

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.dao.NotificationHistoryDao
import mu.lakazagri.data.entity.NotificationHistoryEntity

class NotificationRepository(context: Context) {
    private val dao: NotificationHistoryDao = AppDatabase.getDatabase(context).notificationHistoryDao()

    fun insert(notification: NotificationHistoryEntity): Long = dao.insert(notification)

    fun getAll(): List<NotificationHistoryEntity> = dao.getAll()

    fun countUnread(): Int = dao.countUnread()

    fun markAllRead(): Int = dao.markAllRead()

    fun markRead(id: Long): Int = dao.markRead(id)

    fun deleteAll(): Int = dao.deleteAll()

    fun existsBySourceId(sourceId: String): Boolean {
        // A blank source id returns false without querying the DAO.
        return sourceId.isNotBlank() && dao.countBySourceId(sourceId) > 0
    }
}
