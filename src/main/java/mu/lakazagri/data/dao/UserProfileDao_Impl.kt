/*
 * Stores and reads rows of the user_profile table as UserProfileEntity values through a Room
 * database, implementing UserProfileDao. Writes go through two adapters built once in init: an
 * insert-or-replace adapter behind save and an update-by-id adapter behind update. Each adapter
 * binds the same thirteen entity fields to numbered placeholders. Each read asks performBlocking
 * for a connection, prepares its SQL, finds columns by name, steps through the rows to build
 * entities, and closes the statement in a finally block. The database handle and both adapters are
 * set only in init and never reassigned, so the methods need no particular call order.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.UserProfileEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class UserProfileDao_Impl(
  __db: RoomDatabase,
) : UserProfileDao {
  /**
   * Passed to performBlocking by every method to obtain a connection; assigned once in init from
   * the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Used only by save.
   */
  private val __insertAdapterOfUserProfileEntity: EntityInsertAdapter<UserProfileEntity>

  /**
   * Used only by update; it matches the target row by id.
   */
  private val __updateAdapterOfUserProfileEntity: EntityDeleteOrUpdateAdapter<UserProfileEntity>
  init {
    this.__db = __db
    // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity whose id is 0 is not stored
    // under the literal key 0. With an integer primary key, SQLite then chooses the key. OR
    // REPLACE means that when a row already has the bound id, that row is replaced, so save also
    // overwrites an existing profile with the same id.
    this.__insertAdapterOfUserProfileEntity = object : EntityInsertAdapter<UserProfileEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_profile` (`id`,`fullName`,`role`,`phone`,`groupId`,`groupCountry`,`region`,`organization`,`passwordHash`,`createdAt`,`updatedAt`,`remoteId`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind index n fills the nth placeholder of createQuery's column list. The two must stay in
      // the same order, or values land in the wrong columns. For example, swapping phone and role
      // here would store the phone number under role.
      protected override fun bind(statement: SQLiteStatement, entity: UserProfileEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.fullName)
        statement.bindText(3, entity.role)
        statement.bindText(4, entity.phone)
        statement.bindText(5, entity.groupId)
        statement.bindText(6, entity.groupCountry)
        statement.bindText(7, entity.region)
        statement.bindText(8, entity.organization)
        statement.bindText(9, entity.passwordHash)
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
        // remoteId is the only nullable field, so it needs an explicit bindNull branch. Every
        // other field goes straight to bindText or bindLong.
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRemoteId)
        }
        statement.bindText(13, entity.syncStatus)
      }
    }
    // OR ABORT makes a constraint violation fail the statement with an error rather than replacing
    // a row. If no row has the entity's id, the statement changes nothing.
    this.__updateAdapterOfUserProfileEntity = object : EntityDeleteOrUpdateAdapter<UserProfileEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `user_profile` SET `id` = ?,`fullName` = ?,`role` = ?,`phone` = ?,`groupId` = ?,`groupCountry` = ?,`region` = ?,`organization` = ?,`passwordHash` = ?,`createdAt` = ?,`updatedAt` = ?,`remoteId` = ?,`syncStatus` = ? WHERE `id` = ?"

      // The statement has fourteen placeholders: thirteen for the SET list, in the same order as
      // the insert adapter, and a fourteenth for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: UserProfileEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.fullName)
        statement.bindText(3, entity.role)
        statement.bindText(4, entity.phone)
        statement.bindText(5, entity.groupId)
        statement.bindText(6, entity.groupCountry)
        statement.bindText(7, entity.region)
        statement.bindText(8, entity.organization)
        statement.bindText(9, entity.passwordHash)
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
        val _tmpRemoteId: String? = entity.remoteId
        if (_tmpRemoteId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRemoteId)
        }
        statement.bindText(13, entity.syncStatus)
        // The WHERE clause takes the same entity.id that SET writes in slot 1, so update rewrites
        // a row's id to its current value and cannot move a profile to a new key.
        statement.bindLong(14, entity.id)
      }
    }
  }

  /**
   * The two flags ask for a writable connection (not read-only) inside a transaction. The call
   * blocks the calling thread until the insert finishes.
   */
  public override fun save(profile: UserProfileEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUserProfileEntity.insert(_connection, profile)
  }

  /**
   * handle's result is discarded, so callers cannot tell whether any row matched. An update for an
   * id that is not stored changes nothing and raises no error.
   */
  public override fun update(profile: UserProfileEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfUserProfileEntity.handle(_connection, profile)
  }

  /**
   * Returns the row with the largest updatedAt, or null when the table is empty. If two rows share
   * the largest updatedAt, the ORDER BY does not decide which one comes back.
   */
  public override fun getProfile(): UserProfileEntity? {
    val _sql: String = "SELECT * FROM user_profile ORDER BY updatedAt DESC LIMIT 1"
    // true, false asks for a read-only connection without a transaction, because this method only
    // selects.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * follows the table's own column order. A
        // column missing from the result makes the lookup throw here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupCountry: Int = getColumnIndexOrThrow(_stmt, "groupCountry")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
        val _columnIndexOfPasswordHash: Int = getColumnIndexOrThrow(_stmt, "passwordHash")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: UserProfileEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpGroupCountry: String
          _tmpGroupCountry = _stmt.getText(_columnIndexOfGroupCountry)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpOrganization: String
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
          val _tmpPasswordHash: String
          _tmpPasswordHash = _stmt.getText(_columnIndexOfPasswordHash)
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
          // Arguments are passed by position, so their order must match UserProfileEntity's
          // constructor parameters.
          _result = UserProfileEntity(_tmpId,_tmpFullName,_tmpRole,_tmpPhone,_tmpGroupId,_tmpGroupCountry,_tmpRegion,_tmpOrganization,_tmpPasswordHash,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        // Runs whether mapping succeeds or throws, so the prepared statement is released on every
        // path out of the block.
        _stmt.close()
      }
    }
  }

  /**
   * Both columns are compared with plain equality. With no ORDER BY, if several rows share a phone
   * and role, which one LIMIT 1 returns is not fixed. Returns null when nothing matches.
   */
  public override fun findByPhoneAndRole(phone: String, role: String): UserProfileEntity? {
    val _sql: String = "SELECT * FROM user_profile WHERE phone = ? AND role = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order they appear in _sql: phone fills the first
        // ? and role the second.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, phone)
        _argIndex = 2
        _stmt.bindText(_argIndex, role)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupCountry: Int = getColumnIndexOrThrow(_stmt, "groupCountry")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
        val _columnIndexOfPasswordHash: Int = getColumnIndexOrThrow(_stmt, "passwordHash")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: UserProfileEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpGroupCountry: String
          _tmpGroupCountry = _stmt.getText(_columnIndexOfGroupCountry)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpOrganization: String
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
          val _tmpPasswordHash: String
          _tmpPasswordHash = _stmt.getText(_columnIndexOfPasswordHash)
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
          _result = UserProfileEntity(_tmpId,_tmpFullName,_tmpRole,_tmpPhone,_tmpGroupId,_tmpGroupCountry,_tmpRegion,_tmpOrganization,_tmpPasswordHash,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus)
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
   * Returns every row, newest updatedAt first. An empty table gives an empty list, never null.
   */
  public override fun getAllProfiles(): List<UserProfileEntity> {
    val _sql: String = "SELECT * FROM user_profile ORDER BY updatedAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
        val _columnIndexOfGroupCountry: Int = getColumnIndexOrThrow(_stmt, "groupCountry")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
        val _columnIndexOfPasswordHash: Int = getColumnIndexOrThrow(_stmt, "passwordHash")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _result: MutableList<UserProfileEntity> = mutableListOf()
        // Each successful step yields one row and one new entity appended in query order. The loop
        // ends when step() returns false, so three stored profiles give a list of three.
        while (_stmt.step()) {
          val _item: UserProfileEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpGroupId: String
          _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
          val _tmpGroupCountry: String
          _tmpGroupCountry = _stmt.getText(_columnIndexOfGroupCountry)
          val _tmpRegion: String
          _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          val _tmpOrganization: String
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
          val _tmpPasswordHash: String
          _tmpPasswordHash = _stmt.getText(_columnIndexOfPasswordHash)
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
          _item = UserProfileEntity(_tmpId,_tmpFullName,_tmpRole,_tmpPhone,_tmpGroupId,_tmpGroupCountry,_tmpRegion,_tmpOrganization,_tmpPasswordHash,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemoteId,_tmpSyncStatus)
          // Rows are appended in the order SQLite returns them, which keeps the descending
          // updatedAt order in the list.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports how many profiles are stored, for example 0 on a fresh table or 2 after two saves with
   * distinct ids.
   */
  public override fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM user_profile"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) with no GROUP BY always produces one row, so the else branch is reached only if
        // step() unexpectedly yields nothing.
        if (_stmt.step()) {
          val _tmp: Int
          // The aggregate is read from column index 0 as a Long and narrowed to Int for the
          // interface's return type.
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
     * Reports that this DAO needs no type converters, since every field it binds or reads is a
     * Long or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
