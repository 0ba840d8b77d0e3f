/*
 * Maps rows of the trust_batch SQLite table to and from TrustBatchEntity objects, implementing
 * TrustBatchDao on top of a RoomDatabase. Writes go through two adapters built once in the init
 * block, one for insert and one for update, and both bind the entity's seventeen fields to
 * positional parameters in the same column order. Reads look up a row by id, by batchId or by an
 * availability and demand pair, or list every row. Each read prepares a statement, binds its
 * arguments, resolves column indexes by name and copies each column into a new entity. Every DAO
 * method runs through performBlocking, so callers wait until the database work is done.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.TrustBatchEntity

/**
 * The only state is the database handle and the two write adapters. All three are set once in init
 * and never reassigned, and the read methods keep nothing between calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class TrustBatchDao_Impl(
  __db: RoomDatabase,
) : TrustBatchDao {
  /**
   * Passed to every performBlocking call; each query gets its connection from there, not from this
   * class.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT text and its binding; insert() calls insertAndReturnId on it to get the new
   * row's id.
   */
  private val __insertAdapterOfTrustBatchEntity: EntityInsertAdapter<TrustBatchEntity>

  /**
   * Holds the UPDATE text, which matches rows on id, and its binding; update() passes each entity
   * to its handle method.
   */
  private val __updateAdapterOfTrustBatchEntity: EntityDeleteOrUpdateAdapter<TrustBatchEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTrustBatchEntity = object : EntityInsertAdapter<TrustBatchEntity>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity built with id 0 is stored
      // without an explicit key, while any other id, say 7, is sent as 7. OR ABORT means a
      // constraint violation throws and leaves the existing row as it was, instead of replacing
      // it.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `trust_batch` (`id`,`batchId`,`availabilityId`,`demandId`,`productName`,`originZone`,`variety`,`harvestDateApprox`,`quantity`,`unit`,`originNotes`,`paymentStatus`,`agreedPriceNote`,`createdAt`,`updatedAt`,`remoteId`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter numbers start at 1 and must follow the column list in the query text exactly.
      // Swapping two bindText calls would raise no error, because both columns are text, but it
      // would store, for example, the variety in the originZone column.
      protected override fun bind(statement: SQLiteStatement, entity: TrustBatchEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.batchId)
        statement.bindLong(3, entity.availabilityId)
        statement.bindLong(4, entity.demandId)
        statement.bindText(5, entity.productName)
        statement.bindText(6, entity.originZone)
        statement.bindText(7, entity.variety)
        statement.bindText(8, entity.harvestDateApprox)
        statement.bindDouble(9, entity.quantity)
        statement.bindText(10, entity.unit)
        statement.bindText(11, entity.originNotes)
        statement.bindText(12, entity.paymentStatus)
        statement.bindText(13, entity.agreedPriceNote)
        statement.bindLong(14, entity.createdAt)
        statement.bindLong(15, entity.updatedAt)
        // remoteId is the one nullable field, so it needs an explicit bindNull; every other field
        // is bound directly.
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpRemoteId)
        }
        statement.bindText(17, entity.syncStatus)
      }
    }
    // Uses the same binding order as the insert adapter, so the two must change together when a
    // column is added or moved.
    this.__updateAdapterOfTrustBatchEntity = object :
        EntityDeleteOrUpdateAdapter<TrustBatchEntity>() {
      // The SET list rewrites every column, id included, with the entity's current values, so
      // fields the caller did not change are written back as well. The trailing WHERE `id` = ?
      // selects the row to change.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `trust_batch` SET `id` = ?,`batchId` = ?,`availabilityId` = ?,`demandId` = ?,`productName` = ?,`originZone` = ?,`variety` = ?,`harvestDateApprox` = ?,`quantity` = ?,`unit` = ?,`originNotes` = ?,`paymentStatus` = ?,`agreedPriceNote` = ?,`createdAt` = ?,`updatedAt` = ?,`remoteId` = ?,`syncStatus` = ? WHERE `id` = ?"

      // Parameters 1 to 17 repeat the insert binding, and parameter 18 supplies the key for the
      // WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: TrustBatchEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.batchId)
        statement.bindLong(3, entity.availabilityId)
        statement.bindLong(4, entity.demandId)
        statement.bindText(5, entity.productName)
        statement.bindText(6, entity.originZone)
        statement.bindText(7, entity.variety)
        statement.bindText(8, entity.harvestDateApprox)
        statement.bindDouble(9, entity.quantity)
        statement.bindText(10, entity.unit)
        statement.bindText(11, entity.originNotes)
        statement.bindText(12, entity.paymentStatus)
        statement.bindText(13, entity.agreedPriceNote)
        statement.bindLong(14, entity.createdAt)
        statement.bindLong(15, entity.updatedAt)
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpRemoteId)
        }
        statement.bindText(17, entity.syncStatus)
        // If no row has this id, the update changes nothing and raises no error.
        statement.bindLong(18, entity.id)
      }
    }
  }

  /**
   * Runs as a writable call inside a transaction, which is what the false and true flags select.
   * Returns the rowid SQLite reports for the new row. Nothing here writes that value back into
   * batch, so a caller that inserted an entity with id 0 has to use the returned value, not
   * batch.id, to refer to the stored row.
   */
  public override fun insert(batch: TrustBatchEntity): Long = performBlocking(__db, false, true) {
      _connection ->
    val _result: Long = __insertAdapterOfTrustBatchEntity.insertAndReturnId(_connection, batch)
    _result
  }

  /**
   * Makes the same writable, transactional call as insert. handle reports how many rows changed,
   * but that count is dropped, so the caller cannot tell an update of a missing id from one that
   * changed a row.
   */
  public override fun update(batch: TrustBatchEntity): Unit = performBlocking(__db, false, true) {
      _connection ->
    __updateAdapterOfTrustBatchEntity.handle(_connection, batch)
  }

  /**
   * Runs read-only and without a transaction, as the true and false flags select. Returns null
   * when no row has this id.
   */
  public override fun getById(id: Long): TrustBatchEntity? {
    // LIMIT 1 lets SQLite stop after the first match; step() is called only once below in any
    // case.
    val _sql: String = "SELECT * FROM trust_batch WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite numbers parameters from 1, so the single ? takes index 1.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id)
        // Indexes are looked up by column name in the SELECT * result, so the table's physical
        // column order does not matter here. A column missing from the table makes this throw
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batchId")
        val _columnIndexOfAvailabilityId: Int = getColumnIndexOrThrow(_stmt, "availabilityId")
        val _columnIndexOfDemandId: Int = getColumnIndexOrThrow(_stmt, "demandId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfOriginZone: Int = getColumnIndexOrThrow(_stmt, "originZone")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfHarvestDateApprox: Int = getColumnIndexOrThrow(_stmt, "harvestDateApprox")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfOriginNotes: Int = getColumnIndexOrThrow(_stmt, "originNotes")
        val _columnIndexOfPaymentStatus: Int = getColumnIndexOrThrow(_stmt, "paymentStatus")
        val _columnIndexOfAgreedPriceNote: Int = getColumnIndexOrThrow(_stmt, "agreedPriceNote")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: TrustBatchEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBatchId: String
          _tmpBatchId = _stmt.getText(_columnIndexOfBatchId)
          val _tmpAvailabilityId: Long
          _tmpAvailabilityId = _stmt.getLong(_columnIndexOfAvailabilityId)
          val _tmpDemandId: Long
          _tmpDemandId = _stmt.getLong(_columnIndexOfDemandId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpOriginZone: String
          _tmpOriginZone = _stmt.getText(_columnIndexOfOriginZone)
          val _tmpVariety: String
          _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          val _tmpHarvestDateApprox: String
          _tmpHarvestDateApprox = _stmt.getText(_columnIndexOfHarvestDateApprox)
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpOriginNotes: String
          _tmpOriginNotes = _stmt.getText(_columnIndexOfOriginNotes)
          val _tmpPaymentStatus: String
          _tmpPaymentStatus = _stmt.getText(_columnIndexOfPaymentStatus)
          val _tmpAgreedPriceNote: String
          _tmpAgreedPriceNote = _stmt.getText(_columnIndexOfAgreedPriceNote)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          // The constructor arguments are positional and follow TrustBatchEntity's field order. A
          // new entity field needs a matching column read here and in each other read method, plus
          // changes to both adapters' query text and bind.
          _result = TrustBatchEntity(_tmpId,_tmpBatchId,_tmpAvailabilityId,_tmpDemandId,_tmpProductName,_tmpOriginZone,_tmpVariety,_tmpHarvestDateApprox,_tmpQuantity,_tmpUnit,_tmpOriginNotes,_tmpPaymentStatus,_tmpAgreedPriceNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or a read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * `batchId` has a unique index (see AppDatabase_Impl), so at most one row matches.
   */
  public override fun getByBatchId(batchId: String): TrustBatchEntity? {
    // Maps the row the same way getById does; only the WHERE column and the text binding differ.
    val _sql: String = "SELECT * FROM trust_batch WHERE batchId = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // batchId is bound as text, so matching is an exact string comparison. Under SQLite's
        // default BINARY comparison, "B-1" and "b-1" are different keys.
        _stmt.bindText(_argIndex, batchId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batchId")
        val _columnIndexOfAvailabilityId: Int = getColumnIndexOrThrow(_stmt, "availabilityId")
        val _columnIndexOfDemandId: Int = getColumnIndexOrThrow(_stmt, "demandId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfOriginZone: Int = getColumnIndexOrThrow(_stmt, "originZone")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfHarvestDateApprox: Int = getColumnIndexOrThrow(_stmt, "harvestDateApprox")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfOriginNotes: Int = getColumnIndexOrThrow(_stmt, "originNotes")
        val _columnIndexOfPaymentStatus: Int = getColumnIndexOrThrow(_stmt, "paymentStatus")
        val _columnIndexOfAgreedPriceNote: Int = getColumnIndexOrThrow(_stmt, "agreedPriceNote")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: TrustBatchEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBatchId: String
          _tmpBatchId = _stmt.getText(_columnIndexOfBatchId)
          val _tmpAvailabilityId: Long
          _tmpAvailabilityId = _stmt.getLong(_columnIndexOfAvailabilityId)
          val _tmpDemandId: Long
          _tmpDemandId = _stmt.getLong(_columnIndexOfDemandId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpOriginZone: String
          _tmpOriginZone = _stmt.getText(_columnIndexOfOriginZone)
          val _tmpVariety: String
          _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          val _tmpHarvestDateApprox: String
          _tmpHarvestDateApprox = _stmt.getText(_columnIndexOfHarvestDateApprox)
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpOriginNotes: String
          _tmpOriginNotes = _stmt.getText(_columnIndexOfOriginNotes)
          val _tmpPaymentStatus: String
          _tmpPaymentStatus = _stmt.getText(_columnIndexOfPaymentStatus)
          val _tmpAgreedPriceNote: String
          _tmpAgreedPriceNote = _stmt.getText(_columnIndexOfAgreedPriceNote)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          _result = TrustBatchEntity(_tmpId,_tmpBatchId,_tmpAvailabilityId,_tmpDemandId,_tmpProductName,_tmpOriginZone,_tmpVariety,_tmpHarvestDateApprox,_tmpQuantity,_tmpUnit,_tmpOriginNotes,_tmpPaymentStatus,_tmpAgreedPriceNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row that links one availability to one demand, or null when no such row exists.
   */
  public override fun getByMatch(availabilityId: Long, demandId: Long): TrustBatchEntity? {
    // The query has no ORDER BY, so if several rows share the same pair, it does not fix which one
    // LIMIT 1 returns.
    val _sql: String = "SELECT * FROM trust_batch WHERE availabilityId = ? AND demandId = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // availabilityId fills the first ? and demandId the second, in the order they appear in
        // the SQL. Swapping them would look up the reverse pairing, for example availability 5
        // with demand 3 instead of availability 3 with demand 5.
        _stmt.bindLong(_argIndex, availabilityId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, demandId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batchId")
        val _columnIndexOfAvailabilityId: Int = getColumnIndexOrThrow(_stmt, "availabilityId")
        val _columnIndexOfDemandId: Int = getColumnIndexOrThrow(_stmt, "demandId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfOriginZone: Int = getColumnIndexOrThrow(_stmt, "originZone")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfHarvestDateApprox: Int = getColumnIndexOrThrow(_stmt, "harvestDateApprox")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfOriginNotes: Int = getColumnIndexOrThrow(_stmt, "originNotes")
        val _columnIndexOfPaymentStatus: Int = getColumnIndexOrThrow(_stmt, "paymentStatus")
        val _columnIndexOfAgreedPriceNote: Int = getColumnIndexOrThrow(_stmt, "agreedPriceNote")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: TrustBatchEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBatchId: String
          _tmpBatchId = _stmt.getText(_columnIndexOfBatchId)
          val _tmpAvailabilityId: Long
          _tmpAvailabilityId = _stmt.getLong(_columnIndexOfAvailabilityId)
          val _tmpDemandId: Long
          _tmpDemandId = _stmt.getLong(_columnIndexOfDemandId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpOriginZone: String
          _tmpOriginZone = _stmt.getText(_columnIndexOfOriginZone)
          val _tmpVariety: String
          _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          val _tmpHarvestDateApprox: String
          _tmpHarvestDateApprox = _stmt.getText(_columnIndexOfHarvestDateApprox)
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpOriginNotes: String
          _tmpOriginNotes = _stmt.getText(_columnIndexOfOriginNotes)
          val _tmpPaymentStatus: String
          _tmpPaymentStatus = _stmt.getText(_columnIndexOfPaymentStatus)
          val _tmpAgreedPriceNote: String
          _tmpAgreedPriceNote = _stmt.getText(_columnIndexOfAgreedPriceNote)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          _result = TrustBatchEntity(_tmpId,_tmpBatchId,_tmpAvailabilityId,_tmpDemandId,_tmpProductName,_tmpOriginZone,_tmpVariety,_tmpHarvestDateApprox,_tmpQuantity,_tmpUnit,_tmpOriginNotes,_tmpPaymentStatus,_tmpAgreedPriceNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row, newest updatedAt first. Rows with updatedAt 100, 300 and 200 come back as
   * 300, 200, 100, and rows with equal updatedAt have no fixed order between them.
   */
  public override fun getAll(): List<TrustBatchEntity> {
    val _sql: String = "SELECT * FROM trust_batch ORDER BY updatedAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBatchId: Int = getColumnIndexOrThrow(_stmt, "batchId")
        val _columnIndexOfAvailabilityId: Int = getColumnIndexOrThrow(_stmt, "availabilityId")
        val _columnIndexOfDemandId: Int = getColumnIndexOrThrow(_stmt, "demandId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfOriginZone: Int = getColumnIndexOrThrow(_stmt, "originZone")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfHarvestDateApprox: Int = getColumnIndexOrThrow(_stmt, "harvestDateApprox")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfOriginNotes: Int = getColumnIndexOrThrow(_stmt, "originNotes")
        val _columnIndexOfPaymentStatus: Int = getColumnIndexOrThrow(_stmt, "paymentStatus")
        val _columnIndexOfAgreedPriceNote: Int = getColumnIndexOrThrow(_stmt, "agreedPriceNote")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        // The list starts empty, so an empty table yields an empty list, never null.
        val _result: MutableList<TrustBatchEntity> = mutableListOf()
        // Unlike the single-row lookups, this calls step() until it returns false and adds one
        // entity per row.
        while (_stmt.step()) {
          val _item: TrustBatchEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBatchId: String
          _tmpBatchId = _stmt.getText(_columnIndexOfBatchId)
          val _tmpAvailabilityId: Long
          _tmpAvailabilityId = _stmt.getLong(_columnIndexOfAvailabilityId)
          val _tmpDemandId: Long
          _tmpDemandId = _stmt.getLong(_columnIndexOfDemandId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpOriginZone: String
          _tmpOriginZone = _stmt.getText(_columnIndexOfOriginZone)
          val _tmpVariety: String
          _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          val _tmpHarvestDateApprox: String
          _tmpHarvestDateApprox = _stmt.getText(_columnIndexOfHarvestDateApprox)
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpOriginNotes: String
          _tmpOriginNotes = _stmt.getText(_columnIndexOfOriginNotes)
          val _tmpPaymentStatus: String
          _tmpPaymentStatus = _stmt.getText(_columnIndexOfPaymentStatus)
          val _tmpAgreedPriceNote: String
          _tmpAgreedPriceNote = _stmt.getText(_columnIndexOfAgreedPriceNote)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          _item =
              TrustBatchEntity(_tmpId,_tmpBatchId,_tmpAvailabilityId,_tmpDemandId,_tmpProductName,_tmpOriginZone,_tmpVariety,_tmpHarvestDateApprox,_tmpQuantity,_tmpUnit,_tmpOriginNotes,_tmpPaymentStatus,_tmpAgreedPriceNote,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every entity field is a Long, Double or String and maps
     * straight to a SQLite integer, real or text column without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
