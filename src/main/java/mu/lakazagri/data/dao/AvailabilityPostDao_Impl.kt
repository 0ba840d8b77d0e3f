/*
 * Maps AvailabilityPostEntity objects to and from rows of the availability_post table through
 * Room's blocking connection API. Writes go through two adapters built once in init. One is an
 * insert-or-replace adapter whose bind fills 18 placeholders in column order. The other is an
 * update adapter that binds the same 18 values and then the id again for its WHERE clause. Each
 * query method prepares its SQL on the connection that performBlocking hands over, binds its
 * arguments, steps through the rows, rebuilds entities from columns found by name, and closes the
 * statement in a finally block. Soft deletion only sets deletedAt, and only some readers filter on
 * it, so a soft-deleted row can still be fetched by id, by remote id or as pending sync.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.AvailabilityPostEntity

/**
 * Implements AvailabilityPostDao against one RoomDatabase. Besides the database, it keeps only the
 * two adapters, so its methods share no per-call state and none of them must run before another.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class AvailabilityPostDao_Impl(
  __db: RoomDatabase,
) : AvailabilityPostDao {
  /**
   * The database that every method passes to performBlocking, which supplies a connection for the
   * duration of one lambda.
   */
  private val __db: RoomDatabase

  /**
   * Reused for every insert: createQuery gives the SQL and bind fills it for each entity, so the
   * column list and the bind indexes must stay in step.
   */
  private val __insertAdapterOfAvailabilityPostEntity: EntityInsertAdapter<AvailabilityPostEntity>

  /**
   * Reused for every update. Its SQL ends in WHERE `id` = ?, so it can only change a row whose id
   * already equals the entity's id.
   */
  private val __updateAdapterOfAvailabilityPostEntity: EntityDeleteOrUpdateAdapter<AvailabilityPostEntity>
  /**
   * Builds both adapters once per DAO instance; the adapters hold only SQL text and bind logic, so
   * they can be reused across calls.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAvailabilityPostEntity = object : EntityInsertAdapter<AvailabilityPostEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a key chosen by
      // SQLite when id is an integer primary key, while a nonzero id is stored as given. OR
      // REPLACE means a row that clashes on a unique or primary key is deleted and the new one put
      // in its place, so inserting an entity whose id already exists overwrites that row instead
      // of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `availability_post` (`id`,`ownerProfileId`,`productName`,`isCustomProduct`,`quantity`,`unit`,`region`,`startDateMillis`,`endDateMillis`,`notes`,`status`,`createdAt`,`updatedAt`,`remoteId`,`syncStatus`,`deletedAt`,`contactName`,`contactPhone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and follow the column list of createQuery: id is 1 and
      // contactPhone is 18.
      protected override fun bind(statement: SQLiteStatement, entity: AvailabilityPostEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.ownerProfileId)
        statement.bindText(3, entity.productName)
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        val _tmp: Int = if (entity.isCustomProduct) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // quantity is bound as a double and read back with getDouble, so a fractional amount such
        // as 2.5 survives the round trip.
        statement.bindDouble(5, entity.quantity)
        statement.bindText(6, entity.unit)
        statement.bindText(7, entity.region)
        // Dates are bound as raw Long values with no conversion, and getActiveBrowse compares
        // endDateMillis against a caller's nowMillis, so both must use the same unit.
        statement.bindLong(8, entity.startDateMillis)
        statement.bindLong(9, entity.endDateMillis)
        statement.bindText(10, entity.notes)
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.createdAt)
        statement.bindLong(13, entity.updatedAt)
        // remoteId and deletedAt are the only nullable properties bound here. Each is copied to a
        // local so the compiler can smart-cast it after the null check, and a null becomes SQL
        // NULL.
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpRemoteId)
        }
        statement.bindText(15, entity.syncStatus)
        // A null deletedAt binds NULL, which the readers' deletedAt IS NULL filters treat as not
        // deleted.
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
    this.__updateAdapterOfAvailabilityPostEntity = object : EntityDeleteOrUpdateAdapter<AvailabilityPostEntity>() {
      // OR ABORT makes a constraint failure undo just this statement and raise an error. The SET
      // list also rewrites id with the same value it is matched on, so the key never changes
      // through this adapter. If no row has that id, the statement changes nothing and raises no
      // error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `availability_post` SET `id` = ?,`ownerProfileId` = ?,`productName` = ?,`isCustomProduct` = ?,`quantity` = ?,`unit` = ?,`region` = ?,`startDateMillis` = ?,`endDateMillis` = ?,`notes` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`remoteId` = ?,`syncStatus` = ?,`deletedAt` = ?,`contactName` = ?,`contactPhone` = ? WHERE `id` = ?"

      // Indexes 1 to 18 match the SET list in order, the same layout as the insert bind; index 19
      // is the WHERE id.
      protected override fun bind(statement: SQLiteStatement, entity: AvailabilityPostEntity) {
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
        // The id is bound a second time for the WHERE clause. Without this bind the last
        // placeholder would stay unbound, SQLite would treat it as NULL, and `id` = NULL would
        // match no row.
        statement.bindLong(19, entity.id)
      }
    }
  }

  /**
   * Runs as a write, not read-only, inside a transaction, and returns the rowid of the inserted or
   * replacing row. For an entity with id 0 this is the newly assigned id, which callers need
   * because nothing here writes it back into post.
   */
  public override fun insert(post: AvailabilityPostEntity): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAvailabilityPostEntity.insertAndReturnId(_connection, post)
  }

  /**
   * Runs the update adapter in a write transaction. The count of changed rows that handle produces
   * is not returned, so callers cannot tell whether a row with that id existed.
   */
  public override fun update(post: AvailabilityPostEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfAvailabilityPostEntity.handle(_connection, post)
  }

  /**
   * Lists one owner's rows that are not soft-deleted, newest createdAt first; an owner with no
   * rows gives an empty list, not null.
   */
  public override fun getAllByOwner(profileId: Long): List<AvailabilityPostEntity> {
    val _sql: String = "SELECT * FROM availability_post WHERE ownerProfileId = ? AND deletedAt IS NULL ORDER BY createdAt DESC"
    // The flags true, false ask for a read-only connection without a transaction, as every SELECT
    // in this class does.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared before try, so a failing prepare leaves nothing to close.
      try {
        var _argIndex: Int = 1
        // The only placeholder is ownerProfileId; _argIndex starts at 1 because SQLite parameters
        // are 1-based.
        _stmt.bindLong(_argIndex, profileId)
        // Columns are looked up by name because SELECT * returns the table's own column order,
        // which need not match this list; a missing column throws here before any row is read.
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
        // Filled row by row and returned as is; the SQL ORDER BY alone decides the order, and
        // nothing here removes duplicates.
        val _result: MutableList<AvailabilityPostEntity> = mutableListOf()
        // step returns true while a row is available, so the loop ends after the last row and an
        // empty result never enters it.
        while (_stmt.step()) {
          val _item: AvailabilityPostEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOwnerProfileId: Long
          _tmpOwnerProfileId = _stmt.getLong(_columnIndexOfOwnerProfileId)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpIsCustomProduct: Boolean
          val _tmp: Int
          // The stored integer is read as a Long and narrowed; only zero versus nonzero matters,
          // so 0 gives false and 1 gives true.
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
          // Nullable columns are checked with isNull first, so a stored NULL becomes a Kotlin null
          // rather than a default value.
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
          // The constructor is called positionally, so these 18 values must stay in the order of
          // the entity's constructor parameters. Swapping two fields of the same type, such as
          // startDateMillis and endDateMillis, would still compile and silently mix up the data.
          _item =
              AvailabilityPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        // The list is the lambda's value, which performBlocking returns to the caller after the
        // finally block has closed the statement.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Like getAllByOwner, but keeps only rows whose status is 'ACTIVE' and orders them by
   * startDateMillis, earliest first.
   */
  public override fun getActiveByOwner(profileId: Long): List<AvailabilityPostEntity> {
    // The status literal is part of the SQL, so it has to equal exactly the text that writers
    // store, for example through updateStatus.
    val _sql: String = "SELECT * FROM availability_post WHERE ownerProfileId = ? AND status = 'ACTIVE' AND deletedAt IS NULL ORDER BY startDateMillis ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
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
        val _result: MutableList<AvailabilityPostEntity> = mutableListOf()
        // Rows arrive in startDateMillis order; rows with the same start have no stated order
        // among themselves.
        while (_stmt.step()) {
          val _item: AvailabilityPostEntity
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
          _item =
              AvailabilityPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one row by id with no deletedAt filter, so a soft-deleted row is still returned; the
   * result is null when no row has that id.
   */
  public override fun getById(id: Long): AvailabilityPostEntity? {
    val _sql: String = "SELECT * FROM availability_post WHERE id = ? LIMIT 1"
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
        // _result is assigned on both branches below, as a val declared without an initializer
        // requires.
        val _result: AvailabilityPostEntity?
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
          _result =
              AvailabilityPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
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
   * Counts rows matching the same filter as getActiveByOwner, so the count equals the size of that
   * list when nothing writes in between.
   */
  public override fun countActiveByOwner(profileId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM availability_post WHERE ownerProfileId = ? AND status = 'ACTIVE' AND deletedAt IS NULL"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, giving 0, so the else branch is only
        // a fallback.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 holds the count, read as a Long and narrowed with toInt; a count above
          // Int.MAX_VALUE would be truncated.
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
   * Selects an owner's rows whose syncStatus is 'PENDING_SYNC', with no deletedAt filter and no
   * ORDER BY. Soft-deleted rows are therefore included, and the order is whatever SQLite returns.
   */
  public override fun getPendingSync(ownerId: Long): List<AvailabilityPostEntity> {
    val _sql: String = "SELECT * FROM availability_post WHERE ownerProfileId = ? AND syncStatus = 'PENDING_SYNC'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // ownerId, the method's only argument, fills the ownerProfileId placeholder.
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
        val _result: MutableList<AvailabilityPostEntity> = mutableListOf()
        // An empty list means no row of this owner is marked 'PENDING_SYNC'.
        while (_stmt.step()) {
          val _item: AvailabilityPostEntity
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
          _item =
              AvailabilityPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a row by remoteId. remoteId = ? never matches a row whose remoteId is NULL, so rows
   * without one cannot be found here. If several rows share one remoteId, LIMIT 1 returns just one
   * of them, with no order stating which.
   */
  public override fun getByRemoteId(remoteId: String): AvailabilityPostEntity? {
    val _sql: String = "SELECT * FROM availability_post WHERE remoteId = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // remoteId is text, so it is bound with bindText, unlike the long ids bound elsewhere.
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
        val _result: AvailabilityPostEntity?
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
          _result =
              AvailabilityPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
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
   * Lists rows with ownerProfileId 0 (the same set deleteRemoteCache removes) that are 'ACTIVE',
   * not soft-deleted and not yet ended. endDateMillis >= ? is inclusive: with endDateMillis 1000,
   * nowMillis 1000 keeps the row and nowMillis 1001 drops it. startDateMillis is not checked, so a
   * post that has not started yet is listed too.
   */
  public override fun getActiveBrowse(nowMillis: Long): List<AvailabilityPostEntity> {
    val _sql: String = "SELECT * FROM availability_post WHERE ownerProfileId = 0 AND status = 'ACTIVE' AND endDateMillis >= ? AND deletedAt IS NULL ORDER BY startDateMillis ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // nowMillis is compared with endDateMillis, so it must use the same unit and clock as the
        // stored dates.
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
        val _result: MutableList<AvailabilityPostEntity> = mutableListOf()
        // Ordered by startDateMillis ascending, so the soonest start comes first.
        while (_stmt.step()) {
          val _item: AvailabilityPostEntity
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
          _item =
              AvailabilityPostEntity(_tmpId,_tmpOwnerProfileId,_tmpProductName,_tmpIsCustomProduct,_tmpQuantity,_tmpUnit,_tmpRegion,_tmpStartDateMillis,_tmpEndDateMillis,_tmpNotes,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus,_tmpDeletedAt,_tmpContactName,_tmpContactPhone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only status and updatedAt of the row with this id and returns how many rows changed, 0
   * when no row has this id. syncStatus and deletedAt are left as they are, so a soft-deleted row
   * can still have its status changed.
   */
  public override fun updateStatus(
    id: Long,
    status: String,
    updatedAt: Long,
  ): Int {
    // Placeholder order is status, updatedAt, id, and the binds below follow it.
    val _sql: String = "UPDATE availability_post SET status = ?, updatedAt = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        // One step runs the UPDATE; it returns no rows, so its result is not needed.
        _stmt.step()
        // getTotalChangedRows asks the connection how many rows its most recent statement changed,
        // so it must run right after step and on the same connection.
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks a row deleted without removing it. The readers that filter on deletedAt IS NULL stop
   * returning it, while getById, getByRemoteId and getPendingSync still do. syncStatus is not
   * touched here. Returns the number of changed rows, 0 for an unknown id.
   */
  public override fun softDelete(id: Long, deletedAt: Long): Int {
    val _sql: String = "UPDATE availability_post SET deletedAt = ?, updatedAt = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deletedAt)
        // The deletion time is also stored as the new updatedAt
        _argIndex = 2
        _stmt.bindLong(_argIndex, deletedAt)
        _argIndex = 3
        // id is the third placeholder, matching WHERE id = ?.
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of this owner outright, soft-deleted or not, and returns how many were
   * removed. With profileId 0 it removes the same rows as deleteRemoteCache but also reports the
   * count.
   */
  public override fun deleteAllByOwner(profileId: Long): Int {
    val _sql: String = "DELETE FROM availability_post WHERE ownerProfileId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        // DELETE returns no rows, so one step executes it.
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Hard-deletes all rows with ownerProfileId 0 in a write transaction and returns nothing, so
   * callers cannot learn how many rows were removed.
   */
  public override fun deleteRemoteCache() {
    val _sql: String = "DELETE FROM availability_post WHERE ownerProfileId = 0"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; there are no arguments to bind.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converter classes this DAO needs. There are none, since every column is a
   * number or text and the boolean is converted inline in the binds and readers.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
