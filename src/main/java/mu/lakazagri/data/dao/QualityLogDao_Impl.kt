/*
 * Implements QualityLogDao on a RoomDatabase using prepared SQLite statements. The insert adapter
 * built in init supplies the INSERT SQL and binds each QualityLogEntity by position; insert,
 * getForBatch, countForBatch and deleteById each run their statement inside performBlocking and
 * close it in finally. Reads are read-only and outside a transaction, while insert and delete run
 * as transactional writes.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.QualityLogEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class QualityLogDao_Impl(
  __db: RoomDatabase,
) : QualityLogDao {
  private val db: RoomDatabase

  /**
   * Created once in init and shared by every insert call.
   */
  private val __insertAdapterOfQualityLogEntity: EntityInsertAdapter<QualityLogEntity>
  init {
    this.db = __db
    this.__insertAdapterOfQualityLogEntity = object : EntityInsertAdapter<QualityLogEntity>() {
      // nullif(?, 0) stores NULL when id is 0, so an entity with id 0 gets a key chosen by SQLite
      // if id is an integer primary key; any other id is written as given, and a clash aborts.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `quality_log` (`id`,`batchLocalId`,`localPhotoPath`,`notes`,`authorRole`,`createdAt`,`syncStatus`,`remoteUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Positions 1 to 8 follow the column list of createQuery exactly; reordering one without the
      // other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: QualityLogEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.batchLocalId)
        statement.bindText(3, entity.localPhotoPath)
        statement.bindText(4, entity.notes)
        statement.bindText(5, entity.authorRole)
        statement.bindLong(6, entity.createdAt)
        statement.bindText(7, entity.syncStatus)
        val _tmpRemoteUrl: String? = entity.remoteUrl
        // remoteUrl may be null, so it goes through bindNull instead of bindText.
        if (_tmpRemoteUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRemoteUrl)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the row id from insertAndReturnId.
   */
  public override fun insert(log: QualityLogEntity): Long = performBlocking(db, false, true) {
      _connection ->
    val _result: Long = __insertAdapterOfQualityLogEntity.insertAndReturnId(_connection, log)
    _result
  }

  public override fun getForBatch(batchLocalId: Long): List<QualityLogEntity> {
    val _sql: String = "SELECT * FROM quality_log WHERE batchLocalId = ? ORDER BY createdAt DESC"
    // Read-only, no transaction.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Binds batchLocalId to the first parameter; numbering is 1-based.
        _stmt.bindLong(_argIndex, batchLocalId)
        // Each column is looked up by name once, before stepping, so the loop only reads by index;
        // a result lacking a column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBatchLocalId: Int = getColumnIndexOrThrow(_stmt, "batchLocalId")
        val _columnIndexOfLocalPhotoPath: Int = getColumnIndexOrThrow(_stmt, "localPhotoPath")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfAuthorRole: Int = getColumnIndexOrThrow(_stmt, "authorRole")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remoteUrl")
        val _result: MutableList<QualityLogEntity> = mutableListOf()
        // Each step moves to the next row; with no matching rows the loop never runs and an empty
        // list is returned.
        while (_stmt.step()) {
          val _item: QualityLogEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBatchLocalId: Long
          _tmpBatchLocalId = _stmt.getLong(_columnIndexOfBatchLocalId)
          val _tmpLocalPhotoPath: String
          _tmpLocalPhotoPath = _stmt.getText(_columnIndexOfLocalPhotoPath)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpAuthorRole: String
          _tmpAuthorRole = _stmt.getText(_columnIndexOfAuthorRole)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          // remoteUrl becomes null when the column holds NULL; the other columns are read without
          // a null check.
          val _tmpRemoteUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
            _tmpRemoteUrl = null
          } else {
            _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          }
          // Arguments are passed by position and must follow the QualityLogEntity constructor
          // order.
          _item =
              QualityLogEntity(_tmpId,_tmpBatchLocalId,_tmpLocalPhotoPath,_tmpNotes,_tmpAuthorRole,_tmpCreatedAt,_tmpSyncStatus,_tmpRemoteUrl)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement on every path, exceptions included.
        _stmt.close()
      }
    }
  }

  public override fun countForBatch(batchLocalId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM quality_log WHERE batchLocalId = ?"
    // COUNT(*) yields one row even when nothing matches, for example 0 for a batch with no logs.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, batchLocalId)
        val _result: Int
        // The else branch returns 0 if step produces no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read as a Long from column 0 and narrowed to Int.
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

  /**
   * Returns Unit, so the number of deleted rows is dropped.
   */
  public override fun deleteById(id: Long): Unit {
    val _sql: String = "DELETE FROM quality_log WHERE id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id)
        // One step executes the DELETE; a missing id deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every field is a Long or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
