/*
 * Room data-access interface for a local notification log whose read state is stored as 0 or 1 in
 * isRead.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mu.lakazagri.data.entity.NotificationHistoryEntity

@Dao
interface NotificationHistoryDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(notification: NotificationHistoryEntity): Long

    @Query("SELECT * FROM notification_history ORDER BY createdAt DESC")
    fun getAll(): List<NotificationHistoryEntity>

    /**
     * Sets isRead to 1 for one id; returns the rows changed, 0 for an unknown id.
     */
    @Query("UPDATE notification_history SET isRead = 1 WHERE id = :id")
    fun markRead(id: Long): Int

    /**
     * Touches every row, already-read ones included, so the returned count is the table size, not
     * the number newly marked.
     */
    @Query("UPDATE notification_history SET isRead = 1")
    fun markAllRead(): Int

    @Query("SELECT COUNT(*) FROM notification_history WHERE isRead = 0")
    fun countUnread(): Int

    @Query("DELETE FROM notification_history")
    fun deleteAll(): Int

    /**
     * A result above 0 means a row with this sourceId is already stored.
     */
    @Query("SELECT COUNT(*) FROM notification_history WHERE sourceId = :sourceId")
    fun countBySourceId(sourceId: String): Int
}
