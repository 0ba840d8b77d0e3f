/*
 * Stores and loads climate_credential rows through Room, turning each row into a
 * ClimateCredentialEntity and back. Writes go through two adapters built once in init. The insert
 * adapter adds or replaces a whole row, and the update adapter rewrites a row matched by its id.
 * Each read prepares its own SQL, binds any argument, finds the column positions by name, steps
 * through the rows and builds one entity per row, then closes the statement. Every public method
 * wraps its work in performBlocking on the shared RoomDatabase: writes run in a transaction, reads
 * run read-only and outside one. No call order is needed once the object is constructed.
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
import mu.lakazagri.data.entity.ClimateCredentialEntity

/**
 * Implements ClimateCredentialDao against one RoomDatabase. Each public method runs its SQL inside
 * performBlocking and returns only after the database work has finished, so it blocks the thread
 * that calls it.
 */
@Suppress("UNCHECKED_CAST")
public class ClimateCredentialDao_Impl(
  __db: RoomDatabase,
) : ClimateCredentialDao {
  /**
   * Database handed to every performBlocking call. It is assigned once in init and not reassigned
   * anywhere in this class.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insert call. Its SQL text and its bind order are defined
   * together in init below.
   */
  private val __insertAdapterOfClimateCredentialEntity: EntityInsertAdapter<ClimateCredentialEntity>

  /**
   * Used only by update. It holds the UPDATE statement, whose WHERE clause matches on id.
   */
  private val __updateAdapterOfClimateCredentialEntity: EntityDeleteOrUpdateAdapter<ClimateCredentialEntity>
  /**
   * Both adapters are anonymous objects whose createQuery and bind must stay in step: placeholder
   * N in the SQL receives whatever bind writes at index N. Adding, removing or reordering a column
   * therefore means editing both methods of both adapters.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfClimateCredentialEntity = object :
        EntityInsertAdapter<ClimateCredentialEntity>() {
      // INSERT OR REPLACE deletes any row that clashes on a unique or primary key and writes this
      // one in its place, so the insert does not fail. nullif(?, 0) turns an id of 0 into NULL.
      // When id is the integer primary key, SQLite then picks the key itself, while a nonzero id
      // overwrites that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `climate_credential` (`id`,`availabilityPostId`,`farmerProfileId`,`climateCategoryList`,`certifierName`,`certifierId`,`status`,`reviewNotes`,`reviewedAt`,`approvedAt`,`rejectionReason`,`blockchainTokenId`,`blockchainTxHash`,`blockchainSyncStatus`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the sixteen placeholders in column order, starting at 1. Nullable fields are split
      // into a null branch that calls bindNull and a value branch, because bindLong and bindText
      // each take a value that cannot be null.
      protected override fun bind(statement: SQLiteStatement, entity: ClimateCredentialEntity) {
        // The id is bound even when it is 0. The nullif in the SQL, not this code, decides whether
        // it is stored as NULL.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.availabilityPostId)
        statement.bindLong(3, entity.farmerProfileId)
        statement.bindText(4, entity.climateCategoryList)
        statement.bindText(5, entity.certifierName)
        // The field is copied into a local so the null check and the bind see the same value. A
        // null certifierId is stored as SQL NULL, never as 0.
        val _tmpCertifierId: Long? = entity.certifierId
        if (_tmpCertifierId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCertifierId)
        }
        // status is written as plain text. The read queries below compare it with literals such as
        // 'APPROVED' and 'SUBMITTED', so the value written here must be spelled exactly as those
        // queries expect.
        statement.bindText(7, entity.status)
        // reviewNotes is non-null in the entity and is always written as text. rejectionReason, by
        // contrast, may be stored as NULL.
        statement.bindText(8, entity.reviewNotes)
        // Example: reviewedAt = null binds NULL at slot 9, and reviewedAt = 1700 binds the integer
        // 1700 there.
        val _tmpReviewedAt: Long? = entity.reviewedAt
        if (_tmpReviewedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpReviewedAt)
        }
        val _tmpApprovedAt: Long? = entity.approvedAt
        if (_tmpApprovedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpApprovedAt)
        }
        // A null rejectionReason is stored as SQL NULL and reads back as null through the isNull
        // checks in the queries below.
        val _tmpRejectionReason: String? = entity.rejectionReason
        if (_tmpRejectionReason == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRejectionReason)
        }
        // A null blockchainTokenId binds NULL. getReadyForMinting selects APPROVED rows whose
        // token column IS NULL, so writing any non-null token here takes the row out of that list.
        val _tmpBlockchainTokenId: String? = entity.blockchainTokenId
        if (_tmpBlockchainTokenId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBlockchainTokenId)
        }
        // blockchainTxHash follows the same null-to-NULL rule, at slot 13.
        val _tmpBlockchainTxHash: String? = entity.blockchainTxHash
        if (_tmpBlockchainTxHash == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpBlockchainTxHash)
        }
        // blockchainSyncStatus is required text at slot 14. createdAt and updatedAt follow as
        // integers in slots 15 and 16, and none of the three has a null branch.
        statement.bindText(14, entity.blockchainSyncStatus)
        statement.bindLong(15, entity.createdAt)
        statement.bindLong(16, entity.updatedAt)
      }
    }
    // UPDATE OR ABORT: if the new values break a constraint, this statement's changes are undone
    // and an error is raised instead of being ignored.
    this.__updateAdapterOfClimateCredentialEntity = object :
        EntityDeleteOrUpdateAdapter<ClimateCredentialEntity>() {
      // The SET list includes id itself, but the WHERE clause uses the same entity.id. The row is
      // therefore only rewritten in place, and an update cannot move a row to a different id. If
      // no row has that id, nothing changes and no error is raised.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `climate_credential` SET `id` = ?,`availabilityPostId` = ?,`farmerProfileId` = ?,`climateCategoryList` = ?,`certifierName` = ?,`certifierId` = ?,`status` = ?,`reviewNotes` = ?,`reviewedAt` = ?,`approvedAt` = ?,`rejectionReason` = ?,`blockchainTokenId` = ?,`blockchainTxHash` = ?,`blockchainSyncStatus` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

      // Binds slots 1 to 16 exactly like the insert binder, with the same null handling. Keep the
      // two binders identical when either one changes.
      protected override fun bind(statement: SQLiteStatement, entity: ClimateCredentialEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.availabilityPostId)
        statement.bindLong(3, entity.farmerProfileId)
        statement.bindText(4, entity.climateCategoryList)
        statement.bindText(5, entity.certifierName)
        val _tmpCertifierId: Long? = entity.certifierId
        if (_tmpCertifierId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCertifierId)
        }
        statement.bindText(7, entity.status)
        statement.bindText(8, entity.reviewNotes)
        val _tmpReviewedAt: Long? = entity.reviewedAt
        if (_tmpReviewedAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpReviewedAt)
        }
        val _tmpApprovedAt: Long? = entity.approvedAt
        if (_tmpApprovedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpApprovedAt)
        }
        val _tmpRejectionReason: String? = entity.rejectionReason
        if (_tmpRejectionReason == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpRejectionReason)
        }
        val _tmpBlockchainTokenId: String? = entity.blockchainTokenId
        if (_tmpBlockchainTokenId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBlockchainTokenId)
        }
        val _tmpBlockchainTxHash: String? = entity.blockchainTxHash
        if (_tmpBlockchainTxHash == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpBlockchainTxHash)
        }
        statement.bindText(14, entity.blockchainSyncStatus)
        statement.bindLong(15, entity.createdAt)
        statement.bindLong(16, entity.updatedAt)
        // Slot 17 fills WHERE id = ? with entity.id again. An entity whose id was never saved,
        // such as one still carrying 0, therefore matches no row and is not written.
        statement.bindLong(17, entity.id)
      }
    }
  }

  /**
   * Runs in a write transaction (isReadOnly false, inTransaction true). It returns the row id
   * SQLite reports for the inserted row, and for a fresh entity that is its newly assigned key, so
   * callers need the returned value to learn the id.
   */
  public override fun insert(credential: ClimateCredentialEntity): Long = performBlocking(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfClimateCredentialEntity.insertAndReturnId(_connection,
        credential)
    _result
  }

  /**
   * Also runs in a write transaction. The result type is Unit, so whatever count handle produces
   * is discarded, and callers cannot tell an update that matched no row from one that changed a
   * row.
   */
  public override fun update(credential: ClimateCredentialEntity): Unit = performBlocking(__db,
      false, true) { _connection ->
    __updateAdapterOfClimateCredentialEntity.handle(_connection, credential)
  }

  /**
   * Looks up one credential by id on a read-only, non-transactional connection. It returns null
   * when no row matches.
   */
  public override fun getById(id: Long): ClimateCredentialEntity? {
    // LIMIT 1 ends the result after the first match, so a single step() below is enough.
    val _sql: String = "SELECT * FROM climate_credential WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Everything after prepare sits inside try, so the statement is closed in finally even if
      // binding, column lookup or mapping throws.
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered from 1, and this query has a single one, filled with the id.
        _stmt.bindLong(_argIndex, id)
        // Column positions are resolved by name, so the mapping does not depend on where each
        // column sits in SELECT *. A column missing from the table throws here, before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAvailabilityPostId: Int = getColumnIndexOrThrow(_stmt,
            "availabilityPostId")
        val _columnIndexOfFarmerProfileId: Int = getColumnIndexOrThrow(_stmt, "farmerProfileId")
        val _columnIndexOfClimateCategoryList: Int = getColumnIndexOrThrow(_stmt,
            "climateCategoryList")
        val _columnIndexOfCertifierName: Int = getColumnIndexOrThrow(_stmt, "certifierName")
        val _columnIndexOfCertifierId: Int = getColumnIndexOrThrow(_stmt, "certifierId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "reviewNotes")
        val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewedAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_stmt, "rejectionReason")
        val _columnIndexOfBlockchainTokenId: Int = getColumnIndexOrThrow(_stmt, "blockchainTokenId")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainSyncStatus: Int = getColumnIndexOrThrow(_stmt,
            "blockchainSyncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: ClimateCredentialEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAvailabilityPostId: Long
          _tmpAvailabilityPostId = _stmt.getLong(_columnIndexOfAvailabilityPostId)
          val _tmpFarmerProfileId: Long
          _tmpFarmerProfileId = _stmt.getLong(_columnIndexOfFarmerProfileId)
          val _tmpClimateCategoryList: String
          _tmpClimateCategoryList = _stmt.getText(_columnIndexOfClimateCategoryList)
          val _tmpCertifierName: String
          _tmpCertifierName = _stmt.getText(_columnIndexOfCertifierName)
          val _tmpCertifierId: Long?
          if (_stmt.isNull(_columnIndexOfCertifierId)) {
            _tmpCertifierId = null
          } else {
            _tmpCertifierId = _stmt.getLong(_columnIndexOfCertifierId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewNotes: String
          _tmpReviewNotes = _stmt.getText(_columnIndexOfReviewNotes)
          val _tmpReviewedAt: Long?
          if (_stmt.isNull(_columnIndexOfReviewedAt)) {
            _tmpReviewedAt = null
          } else {
            _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
          }
          val _tmpApprovedAt: Long?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getLong(_columnIndexOfApprovedAt)
          }
          val _tmpRejectionReason: String?
          if (_stmt.isNull(_columnIndexOfRejectionReason)) {
            _tmpRejectionReason = null
          } else {
            _tmpRejectionReason = _stmt.getText(_columnIndexOfRejectionReason)
          }
          val _tmpBlockchainTokenId: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTokenId)) {
            _tmpBlockchainTokenId = null
          } else {
            _tmpBlockchainTokenId = _stmt.getText(_columnIndexOfBlockchainTokenId)
          }
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainSyncStatus: String
          _tmpBlockchainSyncStatus = _stmt.getText(_columnIndexOfBlockchainSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Arguments are positional and must follow ClimateCredentialEntity's constructor order.
          // Swapping two values of the same type, such as reviewedAt and approvedAt, would still
          // compile but would silently mix up the fields.
          _result =
              ClimateCredentialEntity(_tmpId,_tmpAvailabilityPostId,_tmpFarmerProfileId,_tmpClimateCategoryList,_tmpCertifierName,_tmpCertifierId,_tmpStatus,_tmpReviewNotes,_tmpReviewedAt,_tmpApprovedAt,_tmpRejectionReason,_tmpBlockchainTokenId,_tmpBlockchainTxHash,_tmpBlockchainSyncStatus,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        // The last expression in the try block becomes the lambda's value, which performBlocking
        // returns to the caller.
        _result
      } finally {
        // Releases the prepared statement in every case: a row was found, none was found, or an
        // exception left the block.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every credential of one farmer, newest createdAt first. A farmer with no rows gets an
   * empty list, never null.
   */
  public override fun getAllByFarmer(farmerProfileId: Long): List<ClimateCredentialEntity> {
    // Rows with the same createdAt have no defined order among themselves, because the query sorts
    // on nothing else.
    val _sql: String =
        "SELECT * FROM climate_credential WHERE farmerProfileId = ? ORDER BY createdAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, farmerProfileId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAvailabilityPostId: Int = getColumnIndexOrThrow(_stmt,
            "availabilityPostId")
        val _columnIndexOfFarmerProfileId: Int = getColumnIndexOrThrow(_stmt, "farmerProfileId")
        val _columnIndexOfClimateCategoryList: Int = getColumnIndexOrThrow(_stmt,
            "climateCategoryList")
        val _columnIndexOfCertifierName: Int = getColumnIndexOrThrow(_stmt, "certifierName")
        val _columnIndexOfCertifierId: Int = getColumnIndexOrThrow(_stmt, "certifierId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "reviewNotes")
        val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewedAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_stmt, "rejectionReason")
        val _columnIndexOfBlockchainTokenId: Int = getColumnIndexOrThrow(_stmt, "blockchainTokenId")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainSyncStatus: Int = getColumnIndexOrThrow(_stmt,
            "blockchainSyncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Filled one entity per row, so its size equals the number of matching rows and is 0 when
        // none match.
        val _result: MutableList<ClimateCredentialEntity> = mutableListOf()
        // Loops until step() reports no more rows. Each pass reads the current row before the next
        // step() moves past it.
        while (_stmt.step()) {
          val _item: ClimateCredentialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAvailabilityPostId: Long
          _tmpAvailabilityPostId = _stmt.getLong(_columnIndexOfAvailabilityPostId)
          val _tmpFarmerProfileId: Long
          _tmpFarmerProfileId = _stmt.getLong(_columnIndexOfFarmerProfileId)
          val _tmpClimateCategoryList: String
          _tmpClimateCategoryList = _stmt.getText(_columnIndexOfClimateCategoryList)
          val _tmpCertifierName: String
          _tmpCertifierName = _stmt.getText(_columnIndexOfCertifierName)
          val _tmpCertifierId: Long?
          if (_stmt.isNull(_columnIndexOfCertifierId)) {
            _tmpCertifierId = null
          } else {
            _tmpCertifierId = _stmt.getLong(_columnIndexOfCertifierId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewNotes: String
          _tmpReviewNotes = _stmt.getText(_columnIndexOfReviewNotes)
          val _tmpReviewedAt: Long?
          if (_stmt.isNull(_columnIndexOfReviewedAt)) {
            _tmpReviewedAt = null
          } else {
            _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
          }
          val _tmpApprovedAt: Long?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getLong(_columnIndexOfApprovedAt)
          }
          val _tmpRejectionReason: String?
          if (_stmt.isNull(_columnIndexOfRejectionReason)) {
            _tmpRejectionReason = null
          } else {
            _tmpRejectionReason = _stmt.getText(_columnIndexOfRejectionReason)
          }
          val _tmpBlockchainTokenId: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTokenId)) {
            _tmpBlockchainTokenId = null
          } else {
            _tmpBlockchainTokenId = _stmt.getText(_columnIndexOfBlockchainTokenId)
          }
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainSyncStatus: String
          _tmpBlockchainSyncStatus = _stmt.getText(_columnIndexOfBlockchainSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // A new entity is built for each row, so list items never share an object.
          _item =
              ClimateCredentialEntity(_tmpId,_tmpAvailabilityPostId,_tmpFarmerProfileId,_tmpClimateCategoryList,_tmpCertifierName,_tmpCertifierId,_tmpStatus,_tmpReviewNotes,_tmpReviewedAt,_tmpApprovedAt,_tmpRejectionReason,_tmpBlockchainTokenId,_tmpBlockchainTxHash,_tmpBlockchainSyncStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getAllByFarmer but filters on availabilityPostId. Example: three
   * credentials for post 7 created at 100, 300 and 200 come back in the order 300, 200, 100.
   */
  public override fun getAllByPost(postId: Long): List<ClimateCredentialEntity> {
    val _sql: String =
        "SELECT * FROM climate_credential WHERE availabilityPostId = ? ORDER BY createdAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // postId is compared with the availabilityPostId column, not with the credential's own id.
        _stmt.bindLong(_argIndex, postId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAvailabilityPostId: Int = getColumnIndexOrThrow(_stmt,
            "availabilityPostId")
        val _columnIndexOfFarmerProfileId: Int = getColumnIndexOrThrow(_stmt, "farmerProfileId")
        val _columnIndexOfClimateCategoryList: Int = getColumnIndexOrThrow(_stmt,
            "climateCategoryList")
        val _columnIndexOfCertifierName: Int = getColumnIndexOrThrow(_stmt, "certifierName")
        val _columnIndexOfCertifierId: Int = getColumnIndexOrThrow(_stmt, "certifierId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "reviewNotes")
        val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewedAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_stmt, "rejectionReason")
        val _columnIndexOfBlockchainTokenId: Int = getColumnIndexOrThrow(_stmt, "blockchainTokenId")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainSyncStatus: Int = getColumnIndexOrThrow(_stmt,
            "blockchainSyncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ClimateCredentialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ClimateCredentialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAvailabilityPostId: Long
          _tmpAvailabilityPostId = _stmt.getLong(_columnIndexOfAvailabilityPostId)
          val _tmpFarmerProfileId: Long
          _tmpFarmerProfileId = _stmt.getLong(_columnIndexOfFarmerProfileId)
          val _tmpClimateCategoryList: String
          _tmpClimateCategoryList = _stmt.getText(_columnIndexOfClimateCategoryList)
          val _tmpCertifierName: String
          _tmpCertifierName = _stmt.getText(_columnIndexOfCertifierName)
          val _tmpCertifierId: Long?
          if (_stmt.isNull(_columnIndexOfCertifierId)) {
            _tmpCertifierId = null
          } else {
            _tmpCertifierId = _stmt.getLong(_columnIndexOfCertifierId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewNotes: String
          _tmpReviewNotes = _stmt.getText(_columnIndexOfReviewNotes)
          val _tmpReviewedAt: Long?
          if (_stmt.isNull(_columnIndexOfReviewedAt)) {
            _tmpReviewedAt = null
          } else {
            _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
          }
          val _tmpApprovedAt: Long?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getLong(_columnIndexOfApprovedAt)
          }
          val _tmpRejectionReason: String?
          if (_stmt.isNull(_columnIndexOfRejectionReason)) {
            _tmpRejectionReason = null
          } else {
            _tmpRejectionReason = _stmt.getText(_columnIndexOfRejectionReason)
          }
          val _tmpBlockchainTokenId: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTokenId)) {
            _tmpBlockchainTokenId = null
          } else {
            _tmpBlockchainTokenId = _stmt.getText(_columnIndexOfBlockchainTokenId)
          }
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainSyncStatus: String
          _tmpBlockchainSyncStatus = _stmt.getText(_columnIndexOfBlockchainSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              ClimateCredentialEntity(_tmpId,_tmpAvailabilityPostId,_tmpFarmerProfileId,_tmpClimateCategoryList,_tmpCertifierName,_tmpCertifierId,_tmpStatus,_tmpReviewNotes,_tmpReviewedAt,_tmpApprovedAt,_tmpRejectionReason,_tmpBlockchainTokenId,_tmpBlockchainTxHash,_tmpBlockchainSyncStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns credentials whose status is APPROVED or MINTED, with the most recently approved first.
   */
  public override fun getApprovedCredentials(): List<ClimateCredentialEntity> {
    // SQLite sorts NULL below every value, so with DESC a matching row whose approvedAt is NULL
    // comes last. Example: approvedAt values 500, NULL and 900 come back as 900, 500, NULL.
    val _sql: String =
        "SELECT * FROM climate_credential WHERE status IN ('APPROVED', 'MINTED') ORDER BY approvedAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This query has no placeholders, so nothing is bound before the column lookups start.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAvailabilityPostId: Int = getColumnIndexOrThrow(_stmt,
            "availabilityPostId")
        val _columnIndexOfFarmerProfileId: Int = getColumnIndexOrThrow(_stmt, "farmerProfileId")
        val _columnIndexOfClimateCategoryList: Int = getColumnIndexOrThrow(_stmt,
            "climateCategoryList")
        val _columnIndexOfCertifierName: Int = getColumnIndexOrThrow(_stmt, "certifierName")
        val _columnIndexOfCertifierId: Int = getColumnIndexOrThrow(_stmt, "certifierId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "reviewNotes")
        val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewedAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_stmt, "rejectionReason")
        val _columnIndexOfBlockchainTokenId: Int = getColumnIndexOrThrow(_stmt, "blockchainTokenId")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainSyncStatus: Int = getColumnIndexOrThrow(_stmt,
            "blockchainSyncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // The list is empty when no row has either status.
        val _result: MutableList<ClimateCredentialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ClimateCredentialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAvailabilityPostId: Long
          _tmpAvailabilityPostId = _stmt.getLong(_columnIndexOfAvailabilityPostId)
          val _tmpFarmerProfileId: Long
          _tmpFarmerProfileId = _stmt.getLong(_columnIndexOfFarmerProfileId)
          val _tmpClimateCategoryList: String
          _tmpClimateCategoryList = _stmt.getText(_columnIndexOfClimateCategoryList)
          val _tmpCertifierName: String
          _tmpCertifierName = _stmt.getText(_columnIndexOfCertifierName)
          val _tmpCertifierId: Long?
          if (_stmt.isNull(_columnIndexOfCertifierId)) {
            _tmpCertifierId = null
          } else {
            _tmpCertifierId = _stmt.getLong(_columnIndexOfCertifierId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewNotes: String
          _tmpReviewNotes = _stmt.getText(_columnIndexOfReviewNotes)
          val _tmpReviewedAt: Long?
          if (_stmt.isNull(_columnIndexOfReviewedAt)) {
            _tmpReviewedAt = null
          } else {
            _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
          }
          val _tmpApprovedAt: Long?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getLong(_columnIndexOfApprovedAt)
          }
          val _tmpRejectionReason: String?
          if (_stmt.isNull(_columnIndexOfRejectionReason)) {
            _tmpRejectionReason = null
          } else {
            _tmpRejectionReason = _stmt.getText(_columnIndexOfRejectionReason)
          }
          val _tmpBlockchainTokenId: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTokenId)) {
            _tmpBlockchainTokenId = null
          } else {
            _tmpBlockchainTokenId = _stmt.getText(_columnIndexOfBlockchainTokenId)
          }
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainSyncStatus: String
          _tmpBlockchainSyncStatus = _stmt.getText(_columnIndexOfBlockchainSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              ClimateCredentialEntity(_tmpId,_tmpAvailabilityPostId,_tmpFarmerProfileId,_tmpClimateCategoryList,_tmpCertifierName,_tmpCertifierId,_tmpStatus,_tmpReviewNotes,_tmpReviewedAt,_tmpApprovedAt,_tmpRejectionReason,_tmpBlockchainTokenId,_tmpBlockchainTxHash,_tmpBlockchainSyncStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Review queue: SUBMITTED or UNDER_REVIEW rows, oldest createdAt first, so the credential that
   * has waited longest is at index 0.
   */
  public override fun getPendingReview(): List<ClimateCredentialEntity> {
    // The status values are matched as exact literals, so a row whose status text differs in any
    // way from these two does not appear in the queue.
    val _sql: String =
        "SELECT * FROM climate_credential WHERE status IN ('SUBMITTED', 'UNDER_REVIEW') ORDER BY createdAt ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAvailabilityPostId: Int = getColumnIndexOrThrow(_stmt,
            "availabilityPostId")
        val _columnIndexOfFarmerProfileId: Int = getColumnIndexOrThrow(_stmt, "farmerProfileId")
        val _columnIndexOfClimateCategoryList: Int = getColumnIndexOrThrow(_stmt,
            "climateCategoryList")
        val _columnIndexOfCertifierName: Int = getColumnIndexOrThrow(_stmt, "certifierName")
        val _columnIndexOfCertifierId: Int = getColumnIndexOrThrow(_stmt, "certifierId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "reviewNotes")
        val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewedAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_stmt, "rejectionReason")
        val _columnIndexOfBlockchainTokenId: Int = getColumnIndexOrThrow(_stmt, "blockchainTokenId")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainSyncStatus: Int = getColumnIndexOrThrow(_stmt,
            "blockchainSyncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ClimateCredentialEntity> = mutableListOf()
        // Each row is mapped exactly as in the other list queries, with the same isNull handling
        // for the nullable columns.
        while (_stmt.step()) {
          val _item: ClimateCredentialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAvailabilityPostId: Long
          _tmpAvailabilityPostId = _stmt.getLong(_columnIndexOfAvailabilityPostId)
          val _tmpFarmerProfileId: Long
          _tmpFarmerProfileId = _stmt.getLong(_columnIndexOfFarmerProfileId)
          val _tmpClimateCategoryList: String
          _tmpClimateCategoryList = _stmt.getText(_columnIndexOfClimateCategoryList)
          val _tmpCertifierName: String
          _tmpCertifierName = _stmt.getText(_columnIndexOfCertifierName)
          val _tmpCertifierId: Long?
          if (_stmt.isNull(_columnIndexOfCertifierId)) {
            _tmpCertifierId = null
          } else {
            _tmpCertifierId = _stmt.getLong(_columnIndexOfCertifierId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewNotes: String
          _tmpReviewNotes = _stmt.getText(_columnIndexOfReviewNotes)
          val _tmpReviewedAt: Long?
          if (_stmt.isNull(_columnIndexOfReviewedAt)) {
            _tmpReviewedAt = null
          } else {
            _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
          }
          val _tmpApprovedAt: Long?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getLong(_columnIndexOfApprovedAt)
          }
          val _tmpRejectionReason: String?
          if (_stmt.isNull(_columnIndexOfRejectionReason)) {
            _tmpRejectionReason = null
          } else {
            _tmpRejectionReason = _stmt.getText(_columnIndexOfRejectionReason)
          }
          val _tmpBlockchainTokenId: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTokenId)) {
            _tmpBlockchainTokenId = null
          } else {
            _tmpBlockchainTokenId = _stmt.getText(_columnIndexOfBlockchainTokenId)
          }
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainSyncStatus: String
          _tmpBlockchainSyncStatus = _stmt.getText(_columnIndexOfBlockchainSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              ClimateCredentialEntity(_tmpId,_tmpAvailabilityPostId,_tmpFarmerProfileId,_tmpClimateCategoryList,_tmpCertifierName,_tmpCertifierId,_tmpStatus,_tmpReviewNotes,_tmpReviewedAt,_tmpApprovedAt,_tmpRejectionReason,_tmpBlockchainTokenId,_tmpBlockchainTxHash,_tmpBlockchainSyncStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns APPROVED credentials that have no token yet. Writing a token id, for example through
   * update(), removes a row from this list, and MINTED rows are never included because only
   * APPROVED matches.
   */
  public override fun getReadyForMinting(): List<ClimateCredentialEntity> {
    // There is no ORDER BY, so the list comes back in whatever order SQLite produces, and callers
    // should not rely on it.
    val _sql: String =
        "SELECT * FROM climate_credential WHERE status = 'APPROVED' AND blockchainTokenId IS NULL"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAvailabilityPostId: Int = getColumnIndexOrThrow(_stmt,
            "availabilityPostId")
        val _columnIndexOfFarmerProfileId: Int = getColumnIndexOrThrow(_stmt, "farmerProfileId")
        val _columnIndexOfClimateCategoryList: Int = getColumnIndexOrThrow(_stmt,
            "climateCategoryList")
        val _columnIndexOfCertifierName: Int = getColumnIndexOrThrow(_stmt, "certifierName")
        val _columnIndexOfCertifierId: Int = getColumnIndexOrThrow(_stmt, "certifierId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "reviewNotes")
        val _columnIndexOfReviewedAt: Int = getColumnIndexOrThrow(_stmt, "reviewedAt")
        val _columnIndexOfApprovedAt: Int = getColumnIndexOrThrow(_stmt, "approvedAt")
        val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_stmt, "rejectionReason")
        val _columnIndexOfBlockchainTokenId: Int = getColumnIndexOrThrow(_stmt, "blockchainTokenId")
        val _columnIndexOfBlockchainTxHash: Int = getColumnIndexOrThrow(_stmt, "blockchainTxHash")
        val _columnIndexOfBlockchainSyncStatus: Int = getColumnIndexOrThrow(_stmt,
            "blockchainSyncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ClimateCredentialEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ClimateCredentialEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAvailabilityPostId: Long
          _tmpAvailabilityPostId = _stmt.getLong(_columnIndexOfAvailabilityPostId)
          val _tmpFarmerProfileId: Long
          _tmpFarmerProfileId = _stmt.getLong(_columnIndexOfFarmerProfileId)
          val _tmpClimateCategoryList: String
          _tmpClimateCategoryList = _stmt.getText(_columnIndexOfClimateCategoryList)
          val _tmpCertifierName: String
          _tmpCertifierName = _stmt.getText(_columnIndexOfCertifierName)
          val _tmpCertifierId: Long?
          if (_stmt.isNull(_columnIndexOfCertifierId)) {
            _tmpCertifierId = null
          } else {
            _tmpCertifierId = _stmt.getLong(_columnIndexOfCertifierId)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewNotes: String
          _tmpReviewNotes = _stmt.getText(_columnIndexOfReviewNotes)
          val _tmpReviewedAt: Long?
          if (_stmt.isNull(_columnIndexOfReviewedAt)) {
            _tmpReviewedAt = null
          } else {
            _tmpReviewedAt = _stmt.getLong(_columnIndexOfReviewedAt)
          }
          val _tmpApprovedAt: Long?
          if (_stmt.isNull(_columnIndexOfApprovedAt)) {
            _tmpApprovedAt = null
          } else {
            _tmpApprovedAt = _stmt.getLong(_columnIndexOfApprovedAt)
          }
          val _tmpRejectionReason: String?
          if (_stmt.isNull(_columnIndexOfRejectionReason)) {
            _tmpRejectionReason = null
          } else {
            _tmpRejectionReason = _stmt.getText(_columnIndexOfRejectionReason)
          }
          // For rows from this query the value is always null, because the WHERE clause requires
          // blockchainTokenId IS NULL. The mapping still checks it the same way as the other
          // queries do.
          val _tmpBlockchainTokenId: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTokenId)) {
            _tmpBlockchainTokenId = null
          } else {
            _tmpBlockchainTokenId = _stmt.getText(_columnIndexOfBlockchainTokenId)
          }
          val _tmpBlockchainTxHash: String?
          if (_stmt.isNull(_columnIndexOfBlockchainTxHash)) {
            _tmpBlockchainTxHash = null
          } else {
            _tmpBlockchainTxHash = _stmt.getText(_columnIndexOfBlockchainTxHash)
          }
          val _tmpBlockchainSyncStatus: String
          _tmpBlockchainSyncStatus = _stmt.getText(_columnIndexOfBlockchainSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              ClimateCredentialEntity(_tmpId,_tmpAvailabilityPostId,_tmpFarmerProfileId,_tmpClimateCategoryList,_tmpCertifierName,_tmpCertifierId,_tmpStatus,_tmpReviewNotes,_tmpReviewedAt,_tmpApprovedAt,_tmpRejectionReason,_tmpBlockchainTokenId,_tmpBlockchainTxHash,_tmpBlockchainSyncStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by id in a write transaction and returns how many rows the DELETE removed. The result
   * is 0 when no row has that id, which lets callers detect a stale id.
   */
  public override fun deleteById(id: Long): Int {
    val _sql: String = "DELETE FROM climate_credential WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A DELETE yields no result rows, so a single step() runs it to completion, and its
        // Boolean result is not needed.
        _stmt.step()
        // The change count is read right after the step, on the same connection, so it reflects
        // this DELETE rather than an earlier statement.
        getTotalChangedRows(_connection)
      } finally {
        // Closed in finally, so the statement is released even if the DELETE fails, for example on
        // a constraint.
        _stmt.close()
      }
    }
  }

  /**
   * Room asks the companion which type converters this DAO needs. Every column here maps directly
   * to Long or String, so the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
