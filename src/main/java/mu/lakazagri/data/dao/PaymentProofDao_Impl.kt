/*
 * Implements PaymentProofDao on a RoomDatabase by preparing, binding and stepping SQLite
 * statements directly. Writes run through performBlocking inside a transaction and reads run
 * read-only without one; each method prepares its own statement and closes it in a finally block.
 * The insert adapter fixes the column order used for binding, and getForBatch resolves column
 * positions by name before mapping each row into a PaymentProofEntity.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.PaymentProofEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PaymentProofDao_Impl(
  __db: RoomDatabase,
) : PaymentProofDao {
  private val db: RoomDatabase

  /**
   * Built once in init and reused by every insert; it supplies both the SQL and the binder.
   */
  private val __insertAdapterOfPaymentProofEntity: EntityInsertAdapter<PaymentProofEntity>
  init {
    this.db = __db
    this.__insertAdapterOfPaymentProofEntity = object : EntityInsertAdapter<PaymentProofEntity>() {
      // Values are bound by position in this column order; nullif(?, 0) turns an id of 0 into
      // NULL, which lets SQLite pick a fresh key if id is an integer primary key.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `payment_proof` (`id`,`batchLocalId`,`localPhotoPath`,`notes`,`authorRole`,`createdAt`,`syncStatus`,`remoteUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Bind indices start at 1 and must follow the column list in createQuery one for one.
      protected override fun bind(statement: SQLiteStatement, entity: PaymentProofEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.batchLocalId)
        statement.bindText(3, entity.localPhotoPath)
        statement.bindText(4, entity.notes)
        statement.bindText(5, entity.authorRole)
        statement.bindLong(6, entity.createdAt)
        statement.bindText(7, entity.syncStatus)
        val _tmpRemoteUrl: String? = entity.remoteUrl
        // remoteUrl is the only nullable field, so it alone needs an explicit bindNull.
        if (_tmpRemoteUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRemoteUrl)
        }
      }
    }
  }

  /**
   * The flags mean not read-only and inside a transaction; the id comes from insertAndReturnId.
   */
  public override fun insert(proof: PaymentProofEntity): Long = performBlocking(db, false, true)
      { _connection ->
    val _result: Long = __insertAdapterOfPaymentProofEntity.insertAndReturnId(_connection, proof)
    _result
  }

  public override fun getForBatch(batchLocalId: Long): List<PaymentProofEntity> {
    val _sql: String = "SELECT * FROM payment_proof WHERE batchLocalId = ? ORDER BY createdAt DESC"
    // Read-only and outside a transaction.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // SQLite parameters are 1-based, so the single batchLocalId binds at index 1.
        _stmt.bindLong(_argIndex, batchLocalId)
        // Positions are found by name once, before the row loop; a missing column throws instead
        // of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBatchLocalId: Int = getColumnIndexOrThrow(_stmt, "batchLocalId")
        val _columnIndexOfLocalPhotoPath: Int = getColumnIndexOrThrow(_stmt, "localPhotoPath")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfAuthorRole: Int = getColumnIndexOrThrow(_stmt, "authorRole")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remoteUrl")
        val _result: MutableList<PaymentProofEntity> = mutableListOf()
        // step returns false after the last row, so an unknown batch yields an empty list.
        while (_stmt.step()) {
          val _item: PaymentProofEntity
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
          // Only remoteUrl is checked with isNull; the other text columns are read as non-null
          // values.
          val _tmpRemoteUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
            _tmpRemoteUrl = null
          } else {
            _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          }
          // Arguments are positional and must follow the PaymentProofEntity constructor order.
          _item = PaymentProofEntity(_tmpId,_tmpBatchLocalId,_tmpLocalPhotoPath,_tmpNotes,_tmpAuthorRole,_tmpCreatedAt,_tmpSyncStatus,_tmpRemoteUrl)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * The DELETE's row count is dropped, so callers cannot tell whether the id existed.
   */
  public override fun deleteById(id: Long): Unit {
    val _sql: String = "DELETE FROM payment_proof WHERE id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id)
        // One step runs the DELETE; an unknown id deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every field maps straight to a Long or String column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
