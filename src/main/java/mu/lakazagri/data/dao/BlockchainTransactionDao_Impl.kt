/*
 * Persists BlockchainTransactionEntity rows in the blockchain_transaction table and reads them
 * back, mapping fifteen columns to and from the entity's fields. Writes go through two statement
 * adapters built once in init: an insert adapter that replaces conflicting rows and an update
 * adapter keyed by id. insert, update and deleteById run through performBlocking as writable
 * transactions, while each read runs read-only without a transaction. Each read prepares its SQL,
 * binds any arguments, resolves column positions by name, steps through the result building
 * entities, and closes the statement in a finally block. The status queries filter on fixed
 * localStatus strings, so rows appear in them only when the stored text matches those literals
 * exactly.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.BlockchainTransactionEntity

/**
 * Implements BlockchainTransactionDao over the RoomDatabase given to the constructor. All three
 * fields are assigned once in init and never reassigned, so row data lives only in the database.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
public class BlockchainTransactionDao_Impl(
  __db: RoomDatabase,
) : BlockchainTransactionDao {
  /**
   * The database each method hands to performBlocking, which supplies the connection that
   * statements are prepared on.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insert. Its column list and the positions in its bind method must stay in the
   * same order, because values are bound by position, not by name.
   */
  private val __insertAdapterOfBlockchainTransactionEntity:
      EntityInsertAdapter<BlockchainTransactionEntity>

  /**
   * Used only by update. Its statement has sixteen placeholders: fifteen column values and then
   * the id for the WHERE clause.
   */
  private val __updateAdapterOfBlockchainTransactionEntity:
      EntityDeleteOrUpdateAdapter<BlockchainTransactionEntity>
  /**
   * The adapters hold only SQL text and binding code, not a connection; the connection is passed
   * in on each insertAndReturnId or handle call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfBlockchainTransactionEntity = object :
        EntityInsertAdapter<BlockchainTransactionEntity>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is written with a
      // NULL id instead of a literal 0. Any other id is written as given. OR REPLACE means a row
      // that collides on a uniqueness constraint is deleted and the new row is inserted in its
      // place. For example, inserting id 7 when row 7 already exists overwrites every column of
      // row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `blockchain_transaction` (`id`,`txType`,`fromUserId`,`toUserId`,`tokenAmount`,`relatedCredentialId`,`relatedPostId`,`localStatus`,`blockchainTxHash`,`blockchainConfirmedAt`,`errorMessage`,`syncAttempts`,`lastSyncAttempt`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 15 follow the column list in createQuery. Each nullable property is bound
      // with bindNull when null, so the column stores SQL NULL and later reads can tell it apart
      // from 0 or empty text.
      protected override fun bind(statement: SQLiteStatement, entity: BlockchainTransactionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.txType)
        // Copying a nullable property into a local val lets Kotlin smart-cast it to Long in the
        // else branch, and the null check and the bind read the same value.
        val _tmpFromUserId: Long? = entity.fromUserId
        if (_tmpFromUserId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpFromUserId)
        }
        val _tmpToUserId: Long? = entity.toUserId
        if (_tmpToUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpToUserId)
        }
        // tokenAmount is bound as a double, so fractional amounts keep their binary floating-point
        // value rather than being rounded to an integer.
        statement.bindDouble(5, entity.tokenAmount)
        val _tmpRelatedCredentialId: Long? = entity.relatedCredentialId
        if (_tmpRelatedCredentialId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpRelatedCredentialId)
        }
        val _tmpRelatedPostId: Long? = entity.relatedPostId
        if (_tmpRelatedPostId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpRelatedPostId)
        }
        // localStatus is non-null and bound as text. getPending, getFailedForRetry and
        // getConfirmed compare it to exact literals, so its spelling and case decide which of
        // those lists a row appears in.
        statement.bindText(8, entity.localStatus)
        val _tmpBlockchainTxHash: String? = entity.blockchainTxHash
        if (_tmpBlockchainTxHash == null) {
          statement.bindNull(9)
        } else {
          // The hash text is stored exactly as given, and a null hash is stored as NULL.
          statement.bindText(9, _tmpBlockchainTxHash)
        }
        val _tmpBlockchainConfirmedAt: Long? = entity.blockchainConfirmedAt
        if (_tmpBlockchainConfirmedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpBlockchainConfirmedAt)
        }
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpErrorMessage)
        }
        // The Int count is widened to Long for binding, which loses nothing. Reads narrow it back
        // with toInt.
        statement.bindLong(12, entity.syncAttempts.toLong())
        val _tmpLastSyncAttempt: Long? = entity.lastSyncAttempt
        if (_tmpLastSyncAttempt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastSyncAttempt)
        }
        // createdAt and updatedAt are bound as the entity carries them; nothing here fills in a
        // time, so the values stored are whatever the caller set.
        statement.bindLong(14, entity.createdAt)
        statement.bindLong(15, entity.updatedAt)
      }
    }
    this.__updateAdapterOfBlockchainTransactionEntity = object :
        EntityDeleteOrUpdateAdapter<BlockchainTransactionEntity>() {
      // UPDATE OR ABORT stops the statement on a constraint violation and undoes its changes.
      // WHERE id = ? picks the row, and because id is also SET from the same entity.id, the row
      // keeps its key. An entity whose id matches no row changes nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `blockchain_transaction` SET `id` = ?,`txType` = ?,`fromUserId` = ?,`toUserId` = ?,`tokenAmount` = ?,`relatedCredentialId` = ?,`relatedPostId` = ?,`localStatus` = ?,`blockchainTxHash` = ?,`blockchainConfirmedAt` = ?,`errorMessage` = ?,`syncAttempts` = ?,`lastSyncAttempt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

      // Positions 1 to 15 bind exactly as the insert adapter does; the update adds only position
      // 16.
      protected override fun bind(statement: SQLiteStatement, entity: BlockchainTransactionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.txType)
        val _tmpFromUserId: Long? = entity.fromUserId
        if (_tmpFromUserId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpFromUserId)
        }
        val _tmpToUserId: Long? = entity.toUserId
        if (_tmpToUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpToUserId)
        }
        statement.bindDouble(5, entity.tokenAmount)
        val _tmpRelatedCredentialId: Long? = entity.relatedCredentialId
        if (_tmpRelatedCredentialId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpRelatedCredentialId)
        }
        val _tmpRelatedPostId: Long? = entity.relatedPostId
        if (_tmpRelatedPostId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpRelatedPostId)
        }
        statement.bindText(8, entity.localStatus)
        val _tmpBlockchainTxHash: String? = entity.blockchainTxHash
        if (_tmpBlockchainTxHash == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBlockchainTxHash)
        }
        val _tmpBlockchainConfirmedAt: Long? = entity.blockchainConfirmedAt
        if (_tmpBlockchainConfirmedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpBlockchainConfirmedAt)
        }
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpErrorMessage)
        }
        statement.bindLong(12, entity.syncAttempts.toLong())
        val _tmpLastSyncAttempt: Long? = entity.lastSyncAttempt
        if (_tmpLastSyncAttempt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastSyncAttempt)
        }
        statement.bindLong(14, entity.createdAt)
        statement.bindLong(15, entity.updatedAt)
        // Position 16 fills the WHERE placeholder with the same entity.id bound at position 1. To
        // target a different row, both would have to change together.
        statement.bindLong(16, entity.id)
      }
    }
  }

  /**
   * Runs in a writable transaction (isReadOnly false, inTransaction true). insertAndReturnId binds
   * the entity, executes the insert and returns the row id reported for it. This means a caller
   * that passed id 0 learns the key that was actually stored.
   */
  public override fun insert(tx: BlockchainTransactionEntity): Long = performBlocking(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfBlockchainTransactionEntity.insertAndReturnId(_connection,
        tx)
    _result
  }

  /**
   * Also runs in a writable transaction. handle binds the entity into the UPDATE and executes it;
   * the changed-row count it produces is not passed back, so callers cannot tell from this method
   * whether any row matched.
   */
  public override fun update(tx: BlockchainTransactionEntity) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfBlockchainTransactionEntity.handle(_connection, tx)
    }
  }

  /**
   * Returns the row whose id equals the argument, or null when no such row exists.
   */
  public override fun getById(id: Long): BlockchainTransactionEntity? {
    // The id is supplied through the ? placeholder and bound below, never spliced into the SQL
    // text.
    val _sql: String = "SELECT * FROM blockchain_transaction WHERE id = ? LIMIT 1"
    // isReadOnly true and inTransaction false: the lookup reads through a read-only connection
    // without opening a transaction, like every query method in this class.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite numbers statement parameters from 1, so the first placeholder is index 1, not 0.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id)
        // Positions are looked up by column name on the prepared statement, so the mapping holds
        // whatever order SELECT * returns. If a column is missing, getColumnIndexOrThrow throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTxType: Int = getColumnIndexOrThrow(_stmt, "txType")
        val _columnIndexOfFromUserId: Int = getColumnIndexOrThrow(_stmt, "fromUserId")
        val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
        val _columnIndexOfTokenAmount: Int = getColumnIndexOrThrow(_stmt, "tokenAmount")
        val _columnIndexOfRelatedCredentialId: Int = getColumnIndexOrThrow(_stmt,
            "relatedCredentialId")
        val _columnIndexOfRelatedPostId: Int = getColumnIndexOrThrow(_stmt, "relatedPostId")
        val _columnIndexOfLocalStatus: Int = getColumnIndexOrThrow(_stmt, "localStatus")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainConfirmedAt: Int = getColumnIndexOrThrow(_stmt,
            "blockchainConfirmedAt")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfSyncAttempts: Int = getColumnIndexOrThrow(_stmt, "syncAttempts")
        val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "lastSyncAttempt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // step() moves to the first result row and returns false when nothing matched, which
        // produces the null result. Because of LIMIT 1, a second step is never needed.
        val _result: BlockchainTransactionEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTxType: String
          _tmpTxType = _stmt.getText(_columnIndexOfTxType)
          // Each nullable column is checked with isNull before reading. In SQLite, reading a NULL
          // as an integer yields 0, which could not be told apart from a stored 0.
          val _tmpFromUserId: Long?
          if (_stmt.isNull(_columnIndexOfFromUserId)) {
            _tmpFromUserId = null
          } else {
            _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
          }
          val _tmpToUserId: Long?
          if (_stmt.isNull(_columnIndexOfToUserId)) {
            _tmpToUserId = null
          } else {
            _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
          }
          val _tmpTokenAmount: Double
          // getDouble is the read-side counterpart of the adapters' bindDouble for tokenAmount.
          _tmpTokenAmount = _stmt.getDouble(_columnIndexOfTokenAmount)
          val _tmpRelatedCredentialId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedCredentialId)) {
            _tmpRelatedCredentialId = null
          } else {
            _tmpRelatedCredentialId = _stmt.getLong(_columnIndexOfRelatedCredentialId)
          }
          val _tmpRelatedPostId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedPostId)) {
            _tmpRelatedPostId = null
          } else {
            _tmpRelatedPostId = _stmt.getLong(_columnIndexOfRelatedPostId)
          }
          val _tmpLocalStatus: String
          _tmpLocalStatus = _stmt.getText(_columnIndexOfLocalStatus)
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainConfirmedAt: Long?
          if (_stmt.isNull(_columnIndexOfBlockchainConfirmedAt)) {
            _tmpBlockchainConfirmedAt = null
          } else {
            _tmpBlockchainConfirmedAt = _stmt.getLong(_columnIndexOfBlockchainConfirmedAt)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpSyncAttempts: Int
          // syncAttempts is read as a Long and narrowed with toInt, which keeps the low 32 bits.
          // Values written by the adapters started as Int, so they come back unchanged.
          _tmpSyncAttempts = _stmt.getLong(_columnIndexOfSyncAttempts).toInt()
          val _tmpLastSyncAttempt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAttempt)) {
            _tmpLastSyncAttempt = null
          } else {
            _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The constructor arguments are positional and must follow the entity's parameter order.
          // If that order changed without this call changing too, same-typed fields such as
          // fromUserId and toUserId would be silently swapped.
          _result =
              BlockchainTransactionEntity(_tmpId,_tmpTxType,_tmpFromUserId,_tmpToUserId,_tmpTokenAmount,_tmpRelatedCredentialId,_tmpRelatedPostId,_tmpLocalStatus,_tmpBlockchainTxHash,_tmpBlockchainConfirmedAt,_tmpErrorMessage,_tmpSyncAttempts,_tmpLastSyncAttempt,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        // As the last expression of the lambda, _result becomes performBlocking's return value and
        // therefore the method's result.
        _result
      } finally {
        // Closing in finally releases the statement even when a bind, a column lookup or a getter
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row in which the user is either sender or recipient, newest createdAt first. The
   * result is an empty list, never null, when nothing matches.
   */
  public override fun getAllByUser(userId: Long): List<BlockchainTransactionEntity> {
    val _sql: String =
        "SELECT * FROM blockchain_transaction WHERE fromUserId = ? OR toUserId = ? ORDER BY createdAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The same userId fills both placeholders: index 1 for fromUserId and index 2 for
        // toUserId. The WHERE clause is evaluated once per row, so a row with the user on both
        // sides appears only once. A row whose two user ids are both NULL never matches.
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTxType: Int = getColumnIndexOrThrow(_stmt, "txType")
        val _columnIndexOfFromUserId: Int = getColumnIndexOrThrow(_stmt, "fromUserId")
        val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
        val _columnIndexOfTokenAmount: Int = getColumnIndexOrThrow(_stmt, "tokenAmount")
        val _columnIndexOfRelatedCredentialId: Int = getColumnIndexOrThrow(_stmt,
            "relatedCredentialId")
        val _columnIndexOfRelatedPostId: Int = getColumnIndexOrThrow(_stmt, "relatedPostId")
        val _columnIndexOfLocalStatus: Int = getColumnIndexOrThrow(_stmt, "localStatus")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainConfirmedAt: Int = getColumnIndexOrThrow(_stmt,
            "blockchainConfirmedAt")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfSyncAttempts: Int = getColumnIndexOrThrow(_stmt, "syncAttempts")
        val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "lastSyncAttempt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // The list starts empty and gains one entity per step, so its order is the ORDER BY order
        // of the query.
        val _result: MutableList<BlockchainTransactionEntity> = mutableListOf()
        // step() returns false after the last row, which ends the loop. With no matching rows the
        // body never runs and the empty list is returned.
        while (_stmt.step()) {
          val _item: BlockchainTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTxType: String
          _tmpTxType = _stmt.getText(_columnIndexOfTxType)
          val _tmpFromUserId: Long?
          if (_stmt.isNull(_columnIndexOfFromUserId)) {
            _tmpFromUserId = null
          } else {
            _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
          }
          val _tmpToUserId: Long?
          if (_stmt.isNull(_columnIndexOfToUserId)) {
            _tmpToUserId = null
          } else {
            _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
          }
          val _tmpTokenAmount: Double
          _tmpTokenAmount = _stmt.getDouble(_columnIndexOfTokenAmount)
          val _tmpRelatedCredentialId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedCredentialId)) {
            _tmpRelatedCredentialId = null
          } else {
            _tmpRelatedCredentialId = _stmt.getLong(_columnIndexOfRelatedCredentialId)
          }
          val _tmpRelatedPostId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedPostId)) {
            _tmpRelatedPostId = null
          } else {
            _tmpRelatedPostId = _stmt.getLong(_columnIndexOfRelatedPostId)
          }
          val _tmpLocalStatus: String
          _tmpLocalStatus = _stmt.getText(_columnIndexOfLocalStatus)
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainConfirmedAt: Long?
          if (_stmt.isNull(_columnIndexOfBlockchainConfirmedAt)) {
            _tmpBlockchainConfirmedAt = null
          } else {
            _tmpBlockchainConfirmedAt = _stmt.getLong(_columnIndexOfBlockchainConfirmedAt)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpSyncAttempts: Int
          _tmpSyncAttempts = _stmt.getLong(_columnIndexOfSyncAttempts).toInt()
          val _tmpLastSyncAttempt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAttempt)) {
            _tmpLastSyncAttempt = null
          } else {
            _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              BlockchainTransactionEntity(_tmpId,_tmpTxType,_tmpFromUserId,_tmpToUserId,_tmpTokenAmount,_tmpRelatedCredentialId,_tmpRelatedPostId,_tmpLocalStatus,_tmpBlockchainTxHash,_tmpBlockchainConfirmedAt,_tmpErrorMessage,_tmpSyncAttempts,_tmpLastSyncAttempt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows whose localStatus is PENDING or SUBMITTED_TO_BACKEND, oldest createdAt first, so
   * the earliest-created rows lead the list.
   */
  public override fun getPending(): List<BlockchainTransactionEntity> {
    // The statuses are literals in the SQL text, so nothing is bound and the try block begins
    // directly with column lookups. Rows with any other status, or whose status differs only in
    // case, are left out.
    val _sql: String =
        "SELECT * FROM blockchain_transaction WHERE localStatus IN ('PENDING', 'SUBMITTED_TO_BACKEND') ORDER BY createdAt ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTxType: Int = getColumnIndexOrThrow(_stmt, "txType")
        val _columnIndexOfFromUserId: Int = getColumnIndexOrThrow(_stmt, "fromUserId")
        val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
        val _columnIndexOfTokenAmount: Int = getColumnIndexOrThrow(_stmt, "tokenAmount")
        val _columnIndexOfRelatedCredentialId: Int = getColumnIndexOrThrow(_stmt,
            "relatedCredentialId")
        val _columnIndexOfRelatedPostId: Int = getColumnIndexOrThrow(_stmt, "relatedPostId")
        val _columnIndexOfLocalStatus: Int = getColumnIndexOrThrow(_stmt, "localStatus")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainConfirmedAt: Int = getColumnIndexOrThrow(_stmt,
            "blockchainConfirmedAt")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfSyncAttempts: Int = getColumnIndexOrThrow(_stmt, "syncAttempts")
        val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "lastSyncAttempt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // A new list is built on each call, so changes a caller makes to it do not reach the
        // database or other callers.
        val _result: MutableList<BlockchainTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlockchainTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTxType: String
          _tmpTxType = _stmt.getText(_columnIndexOfTxType)
          val _tmpFromUserId: Long?
          if (_stmt.isNull(_columnIndexOfFromUserId)) {
            _tmpFromUserId = null
          } else {
            _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
          }
          val _tmpToUserId: Long?
          if (_stmt.isNull(_columnIndexOfToUserId)) {
            _tmpToUserId = null
          } else {
            _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
          }
          val _tmpTokenAmount: Double
          _tmpTokenAmount = _stmt.getDouble(_columnIndexOfTokenAmount)
          val _tmpRelatedCredentialId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedCredentialId)) {
            _tmpRelatedCredentialId = null
          } else {
            _tmpRelatedCredentialId = _stmt.getLong(_columnIndexOfRelatedCredentialId)
          }
          val _tmpRelatedPostId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedPostId)) {
            _tmpRelatedPostId = null
          } else {
            _tmpRelatedPostId = _stmt.getLong(_columnIndexOfRelatedPostId)
          }
          val _tmpLocalStatus: String
          _tmpLocalStatus = _stmt.getText(_columnIndexOfLocalStatus)
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainConfirmedAt: Long?
          if (_stmt.isNull(_columnIndexOfBlockchainConfirmedAt)) {
            _tmpBlockchainConfirmedAt = null
          } else {
            _tmpBlockchainConfirmedAt = _stmt.getLong(_columnIndexOfBlockchainConfirmedAt)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpSyncAttempts: Int
          _tmpSyncAttempts = _stmt.getLong(_columnIndexOfSyncAttempts).toInt()
          val _tmpLastSyncAttempt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAttempt)) {
            _tmpLastSyncAttempt = null
          } else {
            _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              BlockchainTransactionEntity(_tmpId,_tmpTxType,_tmpFromUserId,_tmpToUserId,_tmpTokenAmount,_tmpRelatedCredentialId,_tmpRelatedPostId,_tmpLocalStatus,_tmpBlockchainTxHash,_tmpBlockchainConfirmedAt,_tmpErrorMessage,_tmpSyncAttempts,_tmpLastSyncAttempt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most ten FAILED rows, least recently attempted first. SQLite sorts NULL ahead of
   * every value in ascending order, so failed rows with no lastSyncAttempt come first. Example:
   * with 15 failed rows, 3 of them never attempted, the list holds those 3 and then the 7 rows
   * with the oldest attempt times.
   */
  public override fun getFailedForRetry(): List<BlockchainTransactionEntity> {
    val _sql: String =
        "SELECT * FROM blockchain_transaction WHERE localStatus = 'FAILED' ORDER BY lastSyncAttempt ASC LIMIT 10"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTxType: Int = getColumnIndexOrThrow(_stmt, "txType")
        val _columnIndexOfFromUserId: Int = getColumnIndexOrThrow(_stmt, "fromUserId")
        val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
        val _columnIndexOfTokenAmount: Int = getColumnIndexOrThrow(_stmt, "tokenAmount")
        val _columnIndexOfRelatedCredentialId: Int = getColumnIndexOrThrow(_stmt,
            "relatedCredentialId")
        val _columnIndexOfRelatedPostId: Int = getColumnIndexOrThrow(_stmt, "relatedPostId")
        val _columnIndexOfLocalStatus: Int = getColumnIndexOrThrow(_stmt, "localStatus")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainConfirmedAt: Int = getColumnIndexOrThrow(_stmt,
            "blockchainConfirmedAt")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfSyncAttempts: Int = getColumnIndexOrThrow(_stmt, "syncAttempts")
        val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "lastSyncAttempt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Because of LIMIT 10, the loop adds between zero and ten entities.
        val _result: MutableList<BlockchainTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlockchainTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTxType: String
          _tmpTxType = _stmt.getText(_columnIndexOfTxType)
          val _tmpFromUserId: Long?
          if (_stmt.isNull(_columnIndexOfFromUserId)) {
            _tmpFromUserId = null
          } else {
            _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
          }
          val _tmpToUserId: Long?
          if (_stmt.isNull(_columnIndexOfToUserId)) {
            _tmpToUserId = null
          } else {
            _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
          }
          val _tmpTokenAmount: Double
          _tmpTokenAmount = _stmt.getDouble(_columnIndexOfTokenAmount)
          val _tmpRelatedCredentialId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedCredentialId)) {
            _tmpRelatedCredentialId = null
          } else {
            _tmpRelatedCredentialId = _stmt.getLong(_columnIndexOfRelatedCredentialId)
          }
          val _tmpRelatedPostId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedPostId)) {
            _tmpRelatedPostId = null
          } else {
            _tmpRelatedPostId = _stmt.getLong(_columnIndexOfRelatedPostId)
          }
          val _tmpLocalStatus: String
          _tmpLocalStatus = _stmt.getText(_columnIndexOfLocalStatus)
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainConfirmedAt: Long?
          if (_stmt.isNull(_columnIndexOfBlockchainConfirmedAt)) {
            _tmpBlockchainConfirmedAt = null
          } else {
            _tmpBlockchainConfirmedAt = _stmt.getLong(_columnIndexOfBlockchainConfirmedAt)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpSyncAttempts: Int
          _tmpSyncAttempts = _stmt.getLong(_columnIndexOfSyncAttempts).toInt()
          // lastSyncAttempt is the ordering key of this query; a null value here belongs to a row
          // that sorted to the front of the list.
          val _tmpLastSyncAttempt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAttempt)) {
            _tmpLastSyncAttempt = null
          } else {
            _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              BlockchainTransactionEntity(_tmpId,_tmpTxType,_tmpFromUserId,_tmpToUserId,_tmpTokenAmount,_tmpRelatedCredentialId,_tmpRelatedPostId,_tmpLocalStatus,_tmpBlockchainTxHash,_tmpBlockchainConfirmedAt,_tmpErrorMessage,_tmpSyncAttempts,_tmpLastSyncAttempt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns CONFIRMED_ON_CHAIN rows, most recent blockchainConfirmedAt first. SQLite puts NULL
   * last in descending order, so a confirmed row with no confirmation time comes at the end.
   */
  public override fun getConfirmed(): List<BlockchainTransactionEntity> {
    val _sql: String =
        "SELECT * FROM blockchain_transaction WHERE localStatus = 'CONFIRMED_ON_CHAIN' ORDER BY blockchainConfirmedAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTxType: Int = getColumnIndexOrThrow(_stmt, "txType")
        val _columnIndexOfFromUserId: Int = getColumnIndexOrThrow(_stmt, "fromUserId")
        val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
        val _columnIndexOfTokenAmount: Int = getColumnIndexOrThrow(_stmt, "tokenAmount")
        val _columnIndexOfRelatedCredentialId: Int = getColumnIndexOrThrow(_stmt,
            "relatedCredentialId")
        val _columnIndexOfRelatedPostId: Int = getColumnIndexOrThrow(_stmt, "relatedPostId")
        val _columnIndexOfLocalStatus: Int = getColumnIndexOrThrow(_stmt, "localStatus")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainConfirmedAt: Int = getColumnIndexOrThrow(_stmt,
            "blockchainConfirmedAt")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfSyncAttempts: Int = getColumnIndexOrThrow(_stmt, "syncAttempts")
        val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "lastSyncAttempt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Ties on blockchainConfirmedAt have no secondary sort key, so the order among rows with
        // equal times is not fixed by the query.
        val _result: MutableList<BlockchainTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlockchainTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTxType: String
          _tmpTxType = _stmt.getText(_columnIndexOfTxType)
          val _tmpFromUserId: Long?
          if (_stmt.isNull(_columnIndexOfFromUserId)) {
            _tmpFromUserId = null
          } else {
            _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
          }
          val _tmpToUserId: Long?
          if (_stmt.isNull(_columnIndexOfToUserId)) {
            _tmpToUserId = null
          } else {
            _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
          }
          val _tmpTokenAmount: Double
          _tmpTokenAmount = _stmt.getDouble(_columnIndexOfTokenAmount)
          val _tmpRelatedCredentialId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedCredentialId)) {
            _tmpRelatedCredentialId = null
          } else {
            _tmpRelatedCredentialId = _stmt.getLong(_columnIndexOfRelatedCredentialId)
          }
          val _tmpRelatedPostId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedPostId)) {
            _tmpRelatedPostId = null
          } else {
            _tmpRelatedPostId = _stmt.getLong(_columnIndexOfRelatedPostId)
          }
          val _tmpLocalStatus: String
          _tmpLocalStatus = _stmt.getText(_columnIndexOfLocalStatus)
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainConfirmedAt: Long?
          if (_stmt.isNull(_columnIndexOfBlockchainConfirmedAt)) {
            _tmpBlockchainConfirmedAt = null
          } else {
            _tmpBlockchainConfirmedAt = _stmt.getLong(_columnIndexOfBlockchainConfirmedAt)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpSyncAttempts: Int
          _tmpSyncAttempts = _stmt.getLong(_columnIndexOfSyncAttempts).toInt()
          val _tmpLastSyncAttempt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAttempt)) {
            _tmpLastSyncAttempt = null
          } else {
            _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              BlockchainTransactionEntity(_tmpId,_tmpTxType,_tmpFromUserId,_tmpToUserId,_tmpTokenAmount,_tmpRelatedCredentialId,_tmpRelatedPostId,_tmpLocalStatus,_tmpBlockchainTxHash,_tmpBlockchainConfirmedAt,_tmpErrorMessage,_tmpSyncAttempts,_tmpLastSyncAttempt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rows linked to one credential id, newest createdAt first. NULL never equals a
   * bound value in SQL, so rows with no relatedCredentialId are never returned, whatever id is
   * passed.
   */
  public override fun getByCredential(credentialId: Long): List<BlockchainTransactionEntity> {
    val _sql: String =
        "SELECT * FROM blockchain_transaction WHERE relatedCredentialId = ? ORDER BY createdAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // With a single placeholder, _argIndex stays at 1.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, credentialId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTxType: Int = getColumnIndexOrThrow(_stmt, "txType")
        val _columnIndexOfFromUserId: Int = getColumnIndexOrThrow(_stmt, "fromUserId")
        val _columnIndexOfToUserId: Int = getColumnIndexOrThrow(_stmt, "toUserId")
        val _columnIndexOfTokenAmount: Int = getColumnIndexOrThrow(_stmt, "tokenAmount")
        val _columnIndexOfRelatedCredentialId: Int = getColumnIndexOrThrow(_stmt,
            "relatedCredentialId")
        val _columnIndexOfRelatedPostId: Int = getColumnIndexOrThrow(_stmt, "relatedPostId")
        val _columnIndexOfLocalStatus: Int = getColumnIndexOrThrow(_stmt, "localStatus")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainConfirmedAt: Int = getColumnIndexOrThrow(_stmt,
            "blockchainConfirmedAt")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfSyncAttempts: Int = getColumnIndexOrThrow(_stmt, "syncAttempts")
        val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "lastSyncAttempt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<BlockchainTransactionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlockchainTransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTxType: String
          _tmpTxType = _stmt.getText(_columnIndexOfTxType)
          val _tmpFromUserId: Long?
          if (_stmt.isNull(_columnIndexOfFromUserId)) {
            _tmpFromUserId = null
          } else {
            _tmpFromUserId = _stmt.getLong(_columnIndexOfFromUserId)
          }
          val _tmpToUserId: Long?
          if (_stmt.isNull(_columnIndexOfToUserId)) {
            _tmpToUserId = null
          } else {
            _tmpToUserId = _stmt.getLong(_columnIndexOfToUserId)
          }
          val _tmpTokenAmount: Double
          _tmpTokenAmount = _stmt.getDouble(_columnIndexOfTokenAmount)
          val _tmpRelatedCredentialId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedCredentialId)) {
            _tmpRelatedCredentialId = null
          } else {
            _tmpRelatedCredentialId = _stmt.getLong(_columnIndexOfRelatedCredentialId)
          }
          val _tmpRelatedPostId: Long?
          if (_stmt.isNull(_columnIndexOfRelatedPostId)) {
            _tmpRelatedPostId = null
          } else {
            _tmpRelatedPostId = _stmt.getLong(_columnIndexOfRelatedPostId)
          }
          val _tmpLocalStatus: String
          _tmpLocalStatus = _stmt.getText(_columnIndexOfLocalStatus)
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainConfirmedAt: Long?
          if (_stmt.isNull(_columnIndexOfBlockchainConfirmedAt)) {
            _tmpBlockchainConfirmedAt = null
          } else {
            _tmpBlockchainConfirmedAt = _stmt.getLong(_columnIndexOfBlockchainConfirmedAt)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpSyncAttempts: Int
          _tmpSyncAttempts = _stmt.getLong(_columnIndexOfSyncAttempts).toInt()
          val _tmpLastSyncAttempt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAttempt)) {
            _tmpLastSyncAttempt = null
          } else {
            _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              BlockchainTransactionEntity(_tmpId,_tmpTxType,_tmpFromUserId,_tmpToUserId,_tmpTokenAmount,_tmpRelatedCredentialId,_tmpRelatedPostId,_tmpLocalStatus,_tmpBlockchainTxHash,_tmpBlockchainConfirmedAt,_tmpErrorMessage,_tmpSyncAttempts,_tmpLastSyncAttempt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row or rows whose id equals the argument and returns how many were removed, which
   * is 0 when no row has that id. It runs in a writable transaction, like insert and update.
   */
  public override fun deleteById(id: Long): Int {
    val _sql: String = "DELETE FROM blockchain_transaction WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id)
        // step() executes the DELETE. A DELETE yields no result rows, so its boolean return is not
        // needed.
        _stmt.step()
        // getTotalChangedRows reads the change count SQLite keeps for the connection's most recent
        // data-changing statement, which here is this DELETE. It therefore has to run right after
        // step, before any other write on the same connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exposes the list of type converter classes this DAO depends on.
   */
  public companion object {
    /**
     * The list is empty because every column maps through direct bind and get calls to Long, Int,
     * Double or String, so no converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
