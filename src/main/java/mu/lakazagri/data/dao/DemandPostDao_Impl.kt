/*
 * Stores and reads demand post records in the SQLite table demand_post, turning each row into a
 * DemandPostEntity and back through Room's SQLiteStatement API. Whole-entity writes go through two
 * adapters built once in init and reused on every call, while each query method prepares its own
 * statement, binds its arguments, resolves column positions by name, steps through the rows and
 * closes the statement in a finally block. The nullable deletedAt column acts as a soft-delete
 * marker: getAllByOwner, getActiveDemands, countActiveDemands and getActiveBrowse skip rows where
 * it is set, while getById, getByRemoteId and getPendingSync do not. Rows with ownerProfileId 0
 * form a separate set, which getActiveBrowse lists and deleteRemoteCache clears.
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
import mu.lakazagri.data.entity.DemandPostEntity

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class DemandPostDao_Impl(
  __db: RoomDatabase,
) : DemandPostDao {
  /**
   * Database handle that every method passes to performBlocking; it is assigned once in init and
   * never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Reused insert adapter that holds the INSERT OR REPLACE text and the mapping from entity fields
   * to its 18 placeholders.
   */
  private val __insertAdapterOfDemandPostEntity: EntityInsertAdapter<DemandPostEntity>

  /**
   * Reused update adapter that matches rows by id; only update uses it.
   */
  private val __updateAdapterOfDemandPostEntity: EntityDeleteOrUpdateAdapter<DemandPostEntity>
  /**
   * Both adapters are anonymous subclasses built here, so their SQL text and bind logic exist once
   * per DAO instance rather than once per call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDemandPostEntity = object : EntityInsertAdapter<DemandPostEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key when id is an
      // integer primary key; an entity with id 42 keeps 42. OR REPLACE means that if a row already
      // holds the same key or another unique value, that row is deleted and the new one is
      // inserted in its place, rather than the insert failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `demand_post` (`id`,`ownerProfileId`,`productName`,`isCustomProduct`,`quantity`,`unit`,`region`,`startDateMillis`,`endDateMillis`,`notes`,`status`,`createdAt`,`updatedAt`,`remoteId`,`syncStatus`,`deletedAt`,`contactName`,`contactPhone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 18 follow the column list in createQuery exactly; moving a column in
      // the SQL without moving its bind call would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DemandPostEntity) {
        // The raw id is bound even when it is 0, because the nullif in the SQL is what turns 0
        // into NULL.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.ownerProfileId)
        statement.bindText(3, entity.productName)
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read paths treat any
        // nonzero value as true.
        val _tmp: Int = if (entity.isCustomProduct) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindDouble(5, entity.quantity)
        statement.bindText(6, entity.unit)
        statement.bindText(7, entity.region)
        statement.bindLong(8, entity.startDateMillis)
        statement.bindLong(9, entity.endDateMillis)
        statement.bindText(10, entity.notes)
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.createdAt)
        statement.bindLong(13, entity.updatedAt)
        // Copying the property into a local lets the null check smart-cast it to String, and a
        // null remoteId is written as SQL NULL rather than as text.
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpRemoteId)
        }
        statement.bindText(15, entity.syncStatus)
        // A null deletedAt becomes SQL NULL, which is the state that the deletedAt IS NULL filters
        // in the list queries look for.
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpDeletedAt)
        }
        statement.bindText(17, entity.contactName)
        statement.bindText(18, entity.contactPhone)
      }
    }
    // The row is found by the trailing WHERE id = ? and every column is rewritten, including id
    // with its own value. OR ABORT makes a constraint violation cancel this statement, undoing
    // only its own changes, and raise an error.
    this.__updateAdapterOfDemandPostEntity = object : EntityDeleteOrUpdateAdapter<DemandPostEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `demand_post` SET `id` = ?,`ownerProfileId` = ?,`productName` = ?,`isCustomProduct` = ?,`quantity` = ?,`unit` = ?,`region` = ?,`startDateMillis` = ?,`endDateMillis` = ?,`notes` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`remoteId` = ?,`syncStatus` = ?,`deletedAt` = ?,`contactName` = ?,`contactPhone` = ? WHERE `id` = ?"

      // Positions 1 to 18 are bound in the same order as the insert adapter; the update adds a
      // nineteenth value for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DemandPostEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.ownerProfileId)
        statement.bindText(3, entity.productName)
        val _tmp: Int = if (entity.isCustomProduct) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindDouble(5, entity.quantity)
        statement.bindText(6, entity.unit)
        statement.bindText(7, entity.region)
        statement.bindLong(8, entity.startDateMillis)
        statement.bindLong(9, entity.endDateMillis)
        statement.bindText(10, entity.notes)
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.createdAt)
        statement.bindLong(13, entity.updatedAt)
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpRemoteId)
        }
        statement.bindText(15, entity.syncStatus)
        val _tmpDeletedAt: Long? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpDeletedAt)
        }
        statement.bindText(17, entity.contactName)
        statement.bindText(18, entity.contactPhone)
        // Position 19 selects the row. If no row has this id, the statement changes nothing and
        // raises no error.
        statement.bindLong(19, entity.id)
      }
    }
  }

  /**
   * Runs as a write inside a transaction (read-only false, transaction true) and returns the rowid
   * that SQLite reports for the inserted row. When OR REPLACE overwrites the row with id 7, the
   * returned value is 7; when id was 0, it is the newly assigned key.
   */
  public override fun insert(post: DemandPostEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDemandPostEntity.insertAndReturnId(_connection, post)
    _result
  }

  /**
   * The row count from handle is dropped because the method returns Unit, so callers cannot tell
   * whether any row had a matching id.
   */
  public override fun update(post: DemandPostEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfDemandPostEntity.handle(_connection, post)
  }

  /**
   * Lists one owner's posts that are not soft-deleted, newest createdAt first; if the owner has no
   * such rows, the result is an empty list rather than null.
   */
  public override fun getAllByOwner(profileId: Long): List<DemandPostEntity> {
    val _sql: String = "SELECT * FROM demand_post WHERE ownerProfileId = ? AND deletedAt IS NULL ORDER BY createdAt DESC"
    // Reads run with read-only true and without a transaction; the lambda's last expression
    // becomes the method's return value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or row mapping
      // throws.
      try {
        var _argIndex: Int = 1
        // SQLite parameter indices start at 1, so the single placeholder is index 1.
        _stmt.bindLong(_argIndex, profileId)
        // Column positions are looked up by name once, before the row loop, because SELECT *
        // returns columns in table order rather than in an order this code fixes.
        // getColumnIndexOrThrow throws when a name is absent, for example if the table lacks the
        // contactPhone column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerProfileId: Int = getColumnIndexOrThrow(_stmt, "ownerProfileId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfIsCustomProduct: Int = getColumnIndexOrThrow(_stmt, "isCustomProduct")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStartDateMillis: Int = getColumnIndexOrThrow(_stmt, "startDateMillis")
        val _columnIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_stmt, "endDateMillis")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contactPhone")
        val _result: MutableList<DemandPostEntity> = mutableListOf()
        // Each true result from step exposes one row; false means the rows are exhausted, so zero
        // matches leaves the list empty.
        while (_stmt.step()) {
          val _item: DemandPostEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOwnerProfileId: Long
          _tmpOwnerProfileId = _stmt.getLong(_columnIndexOfOwnerProfileId)
          val _tmpProductName: String
          // Non-nullable fields are read directly; only remoteId and deletedAt are checked with
          // isNull before being read.
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpIsCustomProduct: Boolean
          val _tmp: Int
          // The stored integer is narrowed to Int and compared with 0, so a stored 1 gives true
          // and a stored 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsCustomProduct).toInt()
          _tmpIsCustomProduct = _tmp != 0
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpStartDateMillis: Long
          _tmpStartDateMillis = _stmt.getLong(_columnIndexOfStartDateMillis)
          val _tmpEndDateMillis: Long
          _tmpEndDateMillis = _stmt.getLong(_columnIndexOfEndDateMillis)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The isNull check keeps a NULL remoteId as Kotlin null instead of reading it as text.
          val _tmpRemoteId: String?
          if (_stmt.isNull(_columnIndexOfRemoteId)) {
            _tmpRemoteId = null
          } else {
            _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          // The same check keeps an unset deletedAt null, so callers can tell a live row from a
          // soft-deleted one.
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpContactName: String
          _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          val _tmpContactPhone: String
          _tmpContactPhone = _stmt.getText(_columnIndexOfContactPhone)
          // Arguments are passed by position in DemandPostEntity's constructor order. Several
          // fields share a type, such as startDateMillis and endDateMillis or productName and
          // unit, so a reordered constructor would swap values without any compile error.
          _item = DemandPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        // The filled list is the block's result and is returned to the caller through
        // performBlocking.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns posts with status exactly ACTIVE whose end date has not passed and that are not
   * soft-deleted, soonest end first. With nowMillis 1000, a row ending at 1000 is included because
   * the test is >=, and a row ending at 999 is left out.
   */
  public override fun getActiveDemands(nowMillis: Long): List<DemandPostEntity> {
    // The literal 'ACTIVE' is compared with SQLite's default binary collation, so a stored
    // 'active' does not match.
    val _sql: String = "SELECT * FROM demand_post WHERE status = 'ACTIVE' AND endDateMillis >= ? AND deletedAt IS NULL ORDER BY endDateMillis ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nowMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerProfileId: Int = getColumnIndexOrThrow(_stmt, "ownerProfileId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfIsCustomProduct: Int = getColumnIndexOrThrow(_stmt, "isCustomProduct")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStartDateMillis: Int = getColumnIndexOrThrow(_stmt, "startDateMillis")
        val _columnIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_stmt, "endDateMillis")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contactPhone")
        val _result: MutableList<DemandPostEntity> = mutableListOf()
        // Each row is mapped with the same field-by-field steps as getAllByOwner; the filter and
        // the ascending endDateMillis order are the only differences.
        while (_stmt.step()) {
          val _item: DemandPostEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOwnerProfileId: Long
          _tmpOwnerProfileId = _stmt.getLong(_columnIndexOfOwnerProfileId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpIsCustomProduct: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustomProduct).toInt()
          _tmpIsCustomProduct = _tmp != 0
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpStartDateMillis: Long
          _tmpStartDateMillis = _stmt.getLong(_columnIndexOfStartDateMillis)
          val _tmpEndDateMillis: Long
          _tmpEndDateMillis = _stmt.getLong(_columnIndexOfEndDateMillis)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpContactName: String
          _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          val _tmpContactPhone: String
          _tmpContactPhone = _stmt.getText(_columnIndexOfContactPhone)
          _item = DemandPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one post by primary key with no deletedAt filter, so a soft-deleted post is still
   * returned; it returns null when no row has that id.
   */
  public override fun getById(id: Long): DemandPostEntity? {
    val _sql: String = "SELECT * FROM demand_post WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerProfileId: Int = getColumnIndexOrThrow(_stmt, "ownerProfileId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfIsCustomProduct: Int = getColumnIndexOrThrow(_stmt, "isCustomProduct")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStartDateMillis: Int = getColumnIndexOrThrow(_stmt, "startDateMillis")
        val _columnIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_stmt, "endDateMillis")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contactPhone")
        val _result: DemandPostEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOwnerProfileId: Long
          _tmpOwnerProfileId = _stmt.getLong(_columnIndexOfOwnerProfileId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpIsCustomProduct: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustomProduct).toInt()
          _tmpIsCustomProduct = _tmp != 0
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpStartDateMillis: Long
          _tmpStartDateMillis = _stmt.getLong(_columnIndexOfStartDateMillis)
          val _tmpEndDateMillis: Long
          _tmpEndDateMillis = _stmt.getLong(_columnIndexOfEndDateMillis)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpContactName: String
          _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          val _tmpContactPhone: String
          _tmpContactPhone = _stmt.getText(_columnIndexOfContactPhone)
          _result = DemandPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
        } else {
          // No row for the id leads to null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same WHERE clause as getActiveDemands, so for the same nowMillis and unchanged data
   * it equals that list's size.
   */
  public override fun countActiveDemands(nowMillis: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM demand_post WHERE status = 'ACTIVE' AND endDateMillis >= ? AND deletedAt IS NULL"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nowMillis)
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, so zero matches arrive as a row
        // holding 0; the else branch is reached only if no row comes back at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is the only result column, at index 0, and it is narrowed from Long to Int.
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
   * Returns one owner's rows marked PENDING_SYNC. There is no deletedAt filter, so soft-deleted
   * rows waiting to sync are included, and without ORDER BY the row order is whatever SQLite
   * produces.
   */
  public override fun getPendingSync(ownerId: Long): List<DemandPostEntity> {
    val _sql: String = "SELECT * FROM demand_post WHERE ownerProfileId = ? AND syncStatus = 'PENDING_SYNC'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ownerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerProfileId: Int = getColumnIndexOrThrow(_stmt, "ownerProfileId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfIsCustomProduct: Int = getColumnIndexOrThrow(_stmt, "isCustomProduct")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStartDateMillis: Int = getColumnIndexOrThrow(_stmt, "startDateMillis")
        val _columnIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_stmt, "endDateMillis")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contactPhone")
        val _result: MutableList<DemandPostEntity> = mutableListOf()
        // Rows are mapped exactly as in getAllByOwner, including the isNull checks on remoteId and
        // deletedAt.
        while (_stmt.step()) {
          val _item: DemandPostEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOwnerProfileId: Long
          _tmpOwnerProfileId = _stmt.getLong(_columnIndexOfOwnerProfileId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpIsCustomProduct: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustomProduct).toInt()
          _tmpIsCustomProduct = _tmp != 0
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpStartDateMillis: Long
          _tmpStartDateMillis = _stmt.getLong(_columnIndexOfStartDateMillis)
          val _tmpEndDateMillis: Long
          _tmpEndDateMillis = _stmt.getLong(_columnIndexOfEndDateMillis)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpContactName: String
          _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          val _tmpContactPhone: String
          _tmpContactPhone = _stmt.getText(_columnIndexOfContactPhone)
          _item = DemandPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a post by its remoteId with no deletedAt filter. Because the comparison is remoteId = ?,
   * rows whose remoteId is NULL never match. If several rows share one remoteId, LIMIT 1 without
   * ORDER BY returns any one of them.
   */
  public override fun getByRemoteId(remoteId: String): DemandPostEntity? {
    val _sql: String = "SELECT * FROM demand_post WHERE remoteId = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The key is bound as text, unlike the other lookups, which bind a Long.
        _stmt.bindText(_argIndex, remoteId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerProfileId: Int = getColumnIndexOrThrow(_stmt, "ownerProfileId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfIsCustomProduct: Int = getColumnIndexOrThrow(_stmt, "isCustomProduct")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStartDateMillis: Int = getColumnIndexOrThrow(_stmt, "startDateMillis")
        val _columnIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_stmt, "endDateMillis")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contactPhone")
        val _result: DemandPostEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOwnerProfileId: Long
          _tmpOwnerProfileId = _stmt.getLong(_columnIndexOfOwnerProfileId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpIsCustomProduct: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustomProduct).toInt()
          _tmpIsCustomProduct = _tmp != 0
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpStartDateMillis: Long
          _tmpStartDateMillis = _stmt.getLong(_columnIndexOfStartDateMillis)
          val _tmpEndDateMillis: Long
          _tmpEndDateMillis = _stmt.getLong(_columnIndexOfEndDateMillis)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpContactName: String
          _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          val _tmpContactPhone: String
          _tmpContactPhone = _stmt.getText(_columnIndexOfContactPhone)
          _result = DemandPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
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
   * Same filter and ordering as getActiveDemands, limited to rows with ownerProfileId 0. Those are
   * the rows deleteRemoteCache removes, and owner-specific rows never appear here.
   */
  public override fun getActiveBrowse(nowMillis: Long): List<DemandPostEntity> {
    val _sql: String = "SELECT * FROM demand_post WHERE ownerProfileId = 0 AND status = 'ACTIVE' AND endDateMillis >= ? AND deletedAt IS NULL ORDER BY endDateMillis ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nowMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOwnerProfileId: Int = getColumnIndexOrThrow(_stmt, "ownerProfileId")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "productName")
        val _columnIndexOfIsCustomProduct: Int = getColumnIndexOrThrow(_stmt, "isCustomProduct")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStartDateMillis: Int = getColumnIndexOrThrow(_stmt, "startDateMillis")
        val _columnIndexOfEndDateMillis: Int = getColumnIndexOrThrow(_stmt, "endDateMillis")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contactPhone")
        val _result: MutableList<DemandPostEntity> = mutableListOf()
        // Each row is mapped with the same steps as the other list queries; only the WHERE clause
        // differs.
        while (_stmt.step()) {
          val _item: DemandPostEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOwnerProfileId: Long
          _tmpOwnerProfileId = _stmt.getLong(_columnIndexOfOwnerProfileId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpIsCustomProduct: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustomProduct).toInt()
          _tmpIsCustomProduct = _tmp != 0
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpStartDateMillis: Long
          _tmpStartDateMillis = _stmt.getLong(_columnIndexOfStartDateMillis)
          val _tmpEndDateMillis: Long
          _tmpEndDateMillis = _stmt.getLong(_columnIndexOfEndDateMillis)
          val _tmpNotes: String
          _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpContactName: String
          _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          val _tmpContactPhone: String
          _tmpContactPhone = _stmt.getText(_columnIndexOfContactPhone)
          _item = DemandPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only status and updatedAt on one row and leaves syncStatus and the other columns as
   * they are. The result is the number of rows changed: 1 when the id exists and 0 otherwise,
   * including for soft-deleted rows, since there is no deletedAt filter.
   */
  public override fun updateStatus(
    id: Long,
    status: String,
    updatedAt: Long,
  ): Int {
    val _sql: String = "UPDATE demand_post SET status = ?, updatedAt = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind order follows the placeholders: status first, then updatedAt, then the id in the
        // WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        // For an UPDATE, a single step runs the whole statement; it produces no result rows.
        _stmt.step()
        // Reads the change count of the statement that just ran on this connection, so it has to
        // come after step and on the same connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks a row as deleted without removing it. For example, softDelete(5, 2000) sets both
   * deletedAt and updatedAt of row 5 to 2000. After that, the list and count queries skip the row,
   * but getById, getByRemoteId and getPendingSync still return it. Calling it again overwrites the
   * timestamp. The result is 1 if the id exists, else 0.
   */
  public override fun softDelete(id: Long, deletedAt: Long): Int {
    val _sql: String = "UPDATE demand_post SET deletedAt = ?, updatedAt = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deletedAt)
        _argIndex = 2
        // The same deletedAt value is bound a second time, so updatedAt always equals deletedAt
        // after this call.
        _stmt.bindLong(_argIndex, deletedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row for the owner, including soft-deleted rows and rows still PENDING_SYNC, and
   * returns how many were removed. With profileId 0 it removes the same rows as deleteRemoteCache
   * but also reports the count.
   */
  public override fun deleteAllByOwner(profileId: Long): Int {
    val _sql: String = "DELETE FROM demand_post WHERE ownerProfileId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _stmt.step()
        // The count is taken before finally closes the statement, and the lambda returns it as the
        // method's result.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row with ownerProfileId 0, which is the set getActiveBrowse reads. It ignores
   * status and deletedAt and returns nothing, so callers get no count.
   */
  public override fun deleteRemoteCache() {
    val _sql: String = "DELETE FROM demand_post WHERE ownerProfileId = 0"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole DELETE; its change count is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every column maps directly to Long, Double, String or a 0/1 Boolean handled inline, so this
   * DAO reports no type converter classes.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
