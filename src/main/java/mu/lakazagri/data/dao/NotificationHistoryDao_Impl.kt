/*
 * Keeps a log of notifications in notification_history: entries are inserted one at a time, listed
 * newest first, marked read singly or all together, counted and cleared. Each method prepares one
 * SQLite statement on the connection performBlocking supplies. Read-only queries pass (true,
 * false) and writes pass (false, true), so writes run in a transaction. The statement is closed in
 * a finally block. countBySourceId reports how many entries already carry a given sourceId, and an
 * id of 0 marks an entity not yet stored.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.NotificationHistoryEntity

/**
 * Room DAO over the notification_history table. Every call blocks the calling thread; writes run
 * inside a transaction.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class NotificationHistoryDao_Impl(
  __db: RoomDatabase,
) : NotificationHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNotificationHistoryEntity: EntityInsertAdapter<NotificationHistoryEntity>
  init {
    this.__db = __db
    // Built once in init and used by insert; bind fills the eight placeholders in the column order
    // of the query.
    this.__insertAdapterOfNotificationHistoryEntity = object : EntityInsertAdapter<NotificationHistoryEntity>() {
      // nullif(?, 0) lets SQLite assign the rowid for a new entry. A nonzero id that already
      // exists makes the insert abort.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `notification_history` (`id`,`type`,`title`,`message`,`roleAudience`,`sourceId`,`createdAt`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationHistoryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.message)
        statement.bindText(5, entity.roleAudience)
        statement.bindText(6, entity.sourceId)
        statement.bindLong(7, entity.createdAt)
        // isRead is stored as 1 for read and 0 for unread.
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
  }

  /**
   * Returns the rowid of the new entry. Because of OR ABORT, a clash on a nonzero id makes this
   * call throw instead of replacing the stored entry.
   */
  public override fun insert(notification: NotificationHistoryEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfNotificationHistoryEntity.insertAndReturnId(_connection, notification)
    _result
  }

  public override fun getAll(): List<NotificationHistoryEntity> {
    // Newest entries come first; entries with the same createdAt come in no set order.
    val _sql: String = "SELECT * FROM notification_history ORDER BY createdAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column index is looked up by name and throws if the column is missing, so the reads
        // below never use a wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfRoleAudience: Int = getColumnIndexOrThrow(_stmt, "roleAudience")
        val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "sourceId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _result: MutableList<NotificationHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationHistoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpRoleAudience: String
          _tmpRoleAudience = _stmt.getText(_columnIndexOfRoleAudience)
          val _tmpSourceId: String
          _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          // Any nonzero stored value reads as read.
          _tmpIsRead = _tmp != 0
          // Arguments are positional, in the parameter order of NotificationHistoryEntity.
          _item = NotificationHistoryEntity(_tmpId,_tmpType,_tmpTitle,_tmpMessage,_tmpRoleAudience,_tmpSourceId,_tmpCreatedAt,_tmpIsRead)
          _result.add(_item)
        }
        // An empty table gives an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun markRead(id: Long): Int {
    // Returns the number of rows with this id, counting one that was already read; 0 when no entry
    // has the id.
    val _sql: String = "UPDATE notification_history SET isRead = 1 WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun markAllRead(): Int {
    // With three entries, one of them already read, this returns 3, and countUnread then returns
    // 0.
    val _sql: String = "UPDATE notification_history SET isRead = 1"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Counts every row the UPDATE touched, including rows that were already read.
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun countUnread(): Int {
    // Unread means isRead is stored as 0, the value an unread entry is written with.
    val _sql: String = "SELECT COUNT(*) FROM notification_history WHERE isRead = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Int {
    // Removes every entry and returns how many there were; an empty table gives 0.
    val _sql: String = "DELETE FROM notification_history"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun countBySourceId(sourceId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM notification_history WHERE sourceId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Matching is on the exact sourceId text.
        _stmt.bindText(_argIndex, sourceId)
        val _result: Int
        // COUNT(*) yields one row; 0 is the fallback when step finds none. A result of 0 means no
        // entry for this source has been stored.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty: every column maps to a Long, String or Boolean binding without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
