/*
 * Implements a Room database over eleven SQLite tables. It creates them on a fresh database, turns
 * on foreign keys each time a connection opens, and can check that every table's columns, indices
 * and foreign keys still match what the entity classes expect. All of that schema logic sits in
 * the open delegate built by createOpenDelegate. The invalidation tracker, clearAllTables and
 * dropAllTables each list the same eleven table names, so a new table has to be added to every one
 * of those lists as well as to createAllTables and onValidateSchema. Each DAO implementation is
 * created lazily, only once, and is handed this database instance; the accessors at the end of the
 * class return that single instance.
 */
package mu.lakazagri.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import mu.lakazagri.data.dao.AvailabilityPostDao
import mu.lakazagri.data.dao.AvailabilityPostDao_Impl
import mu.lakazagri.data.dao.BlockchainTransactionDao
import mu.lakazagri.data.dao.BlockchainTransactionDao_Impl
import mu.lakazagri.data.dao.CatalogProductDao
import mu.lakazagri.data.dao.CatalogProductDao_Impl
import mu.lakazagri.data.dao.ClimateCredentialDao
import mu.lakazagri.data.dao.ClimateCredentialDao_Impl
import mu.lakazagri.data.dao.DemandPostDao
import mu.lakazagri.data.dao.DemandPostDao_Impl
import mu.lakazagri.data.dao.NotificationHistoryDao
import mu.lakazagri.data.dao.NotificationHistoryDao_Impl
import mu.lakazagri.data.dao.PaymentProofDao
import mu.lakazagri.data.dao.PaymentProofDao_Impl
import mu.lakazagri.data.dao.QualityLogDao
import mu.lakazagri.data.dao.QualityLogDao_Impl
import mu.lakazagri.data.dao.SustainabilityLogDao
import mu.lakazagri.data.dao.SustainabilityLogDao_Impl
import mu.lakazagri.data.dao.TrustBatchDao
import mu.lakazagri.data.dao.TrustBatchDao_Impl
import mu.lakazagri.data.dao.UserProfileDao
import mu.lakazagri.data.dao.UserProfileDao_Impl

/**
 * Concrete database class whose schema text, validation tables and DAO wiring all have to agree
 * with one another. The suppressed warnings cover the unchecked casts, underscore-prefixed locals
 * and redundant when-branches used throughout the body.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN", "LocalVariableCouldBeVal")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, so the implementation is built on the first accessor call and
   * reused afterwards. The default lazy mode synchronizes that first build, so two threads calling
   * the accessor at once still get the same instance. Every implementation takes this database as
   * its constructor argument.
   */
  private val _userProfileDao: Lazy<UserProfileDao> = lazy {
    UserProfileDao_Impl(this)
  }

  /**
   * Built on the first call to catalogProductDao and kept for the life of this database object,
   * like the other DAO fields.
   */
  private val _catalogProductDao: Lazy<CatalogProductDao> = lazy {
    CatalogProductDao_Impl(this)
  }

  /**
   * The availability and demand DAOs are separate objects even though their tables share an
   * identical column layout.
   */
  private val _availabilityPostDao: Lazy<AvailabilityPostDao> = lazy {
    AvailabilityPostDao_Impl(this)
  }

  private val _demandPostDao: Lazy<DemandPostDao> = lazy {
    DemandPostDao_Impl(this)
  }

  /**
   * Notification history has no foreign keys or indices, so this DAO works against a plain table.
   */
  private val _notificationHistoryDao: Lazy<NotificationHistoryDao> = lazy {
    NotificationHistoryDao_Impl(this)
  }

  private val _climateCredentialDao: Lazy<ClimateCredentialDao> = lazy {
    ClimateCredentialDao_Impl(this)
  }

  /**
   * Holds the DAO for blockchain_transaction, whose rows point at credentials and posts by plain
   * integer ids, not by foreign keys.
   */
  private val _blockchainTransactionDao: Lazy<BlockchainTransactionDao> = lazy {
    BlockchainTransactionDao_Impl(this)
  }

  private val _sustainabilityLogDao: Lazy<SustainabilityLogDao> = lazy {
    SustainabilityLogDao_Impl(this)
  }

  /**
   * The trust batch DAO owns the parent table of quality_log and payment_proof. Deleting one of
   * its rows therefore cascades to those child tables while foreign keys are on.
   */
  private val _trustBatchDao: Lazy<TrustBatchDao> = lazy {
    TrustBatchDao_Impl(this)
  }

  private val _qualityLogDao: Lazy<QualityLogDao> = lazy {
    QualityLogDao_Impl(this)
  }

  private val _paymentProofDao: Lazy<PaymentProofDao> = lazy {
    PaymentProofDao_Impl(this)
  }

  /**
   * Builds the object that Room uses to create, drop, open and validate the schema. It is created
   * fresh on each call and holds no state of its own; every method works only on the connection it
   * is given.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version number. The next two strings are identity hashes,
    // and the first one is the exact value that createAllTables writes into room_master_table.
    // That stored value and this constructor argument have to stay identical, or the stored hash
    // will not match the expected one when an existing database opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(10,
        "1d946db7d5b8b9e16f15de638d0d0cf8", "b4a4ed9f7338d6ff574b35d476358ff5") {
      // Runs every CREATE statement for a fresh database. IF NOT EXISTS makes each statement a
      // no-op for a table or index that is already there. trust_batch is created before
      // quality_log and payment_proof, the two tables whose foreign keys point to it.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. remoteId is the
        // only nullable column here, and all timestamps are stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fullName` TEXT NOT NULL, `role` TEXT NOT NULL, `phone` TEXT NOT NULL, `groupId` TEXT NOT NULL, `groupCountry` TEXT NOT NULL, `region` TEXT NOT NULL, `organization` TEXT NOT NULL, `passwordHash` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `remoteId` TEXT, `syncStatus` TEXT NOT NULL)")
        // A phone number may repeat only under different roles. For example, inserting phone "X"
        // with role A and then "X" with role B succeeds, but a second "X" with role A breaks the
        // unique constraint, and the outcome depends on the DAO's conflict strategy.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_profile_phone_role` ON `user_profile` (`phone`, `role`)")
        // The isCustom and isActive booleans are stored as INTEGER columns, and no index or
        // uniqueness rule applies to product names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `catalog_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `isCustom` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        // ownerProfileId is a plain integer with no foreign key to user_profile, so the database
        // does not check it. deletedAt is nullable and marks a row without removing it, so queries
        // that want only live posts must filter on it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `availability_post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerProfileId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `isCustomProduct` INTEGER NOT NULL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `region` TEXT NOT NULL, `startDateMillis` INTEGER NOT NULL, `endDateMillis` INTEGER NOT NULL, `notes` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `remoteId` TEXT, `syncStatus` TEXT NOT NULL, `deletedAt` INTEGER, `contactName` TEXT NOT NULL, `contactPhone` TEXT NOT NULL)")
        // Uses exactly the same column set as availability_post, and onValidateSchema expects that
        // layout for both tables separately.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `demand_post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerProfileId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `isCustomProduct` INTEGER NOT NULL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `region` TEXT NOT NULL, `startDateMillis` INTEGER NOT NULL, `endDateMillis` INTEGER NOT NULL, `notes` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `remoteId` TEXT, `syncStatus` TEXT NOT NULL, `deletedAt` INTEGER, `contactName` TEXT NOT NULL, `contactPhone` TEXT NOT NULL)")
        // isRead is an INTEGER flag and sourceId is TEXT. The table has no index, so lookups by
        // sourceId scan the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `roleAudience` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)")
        // availabilityPostId and farmerProfileId are integers with no declared foreign key.
        // certifierId, reviewedAt, approvedAt, rejectionReason and the two blockchain columns are
        // nullable and stay empty until later review steps fill them, while blockchainSyncStatus
        // is always required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `climate_credential` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `availabilityPostId` INTEGER NOT NULL, `farmerProfileId` INTEGER NOT NULL, `climateCategoryList` TEXT NOT NULL, `certifierName` TEXT NOT NULL, `certifierId` INTEGER, `status` TEXT NOT NULL, `reviewNotes` TEXT NOT NULL, `reviewedAt` INTEGER, `approvedAt` INTEGER, `rejectionReason` TEXT, `blockchainTokenId` TEXT, `blockchainTxHash` TEXT, `blockchainSyncStatus` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        // fromUserId, toUserId, relatedCredentialId and relatedPostId are all nullable, so a row
        // may link to none of them. syncAttempts is a NOT NULL counter, and lastSyncAttempt stays
        // null until a first attempt is recorded.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `blockchain_transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `txType` TEXT NOT NULL, `fromUserId` INTEGER, `toUserId` INTEGER, `tokenAmount` REAL NOT NULL, `relatedCredentialId` INTEGER, `relatedPostId` INTEGER, `localStatus` TEXT NOT NULL, `blockchainTxHash` TEXT, `blockchainConfirmedAt` INTEGER, `errorMessage` TEXT, `syncAttempts` INTEGER NOT NULL, `lastSyncAttempt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        // date and quantity are TEXT here, unlike the REAL quantity in the post tables, so no
        // numeric comparison happens in SQL. The table name is plural, and validation reads it
        // under that exact name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sustainability_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `product` TEXT NOT NULL, `pesticideUsed` TEXT NOT NULL, `quantity` TEXT NOT NULL, `practices` TEXT NOT NULL, `notes` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        // Holds one row per pairing of an availability post with a demand post. It has an integer
        // local id plus a separate text batchId, and quality_log and payment_proof reference the
        // local id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `trust_batch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchId` TEXT NOT NULL, `availabilityId` INTEGER NOT NULL, `demandId` INTEGER NOT NULL, `productName` TEXT NOT NULL, `originZone` TEXT NOT NULL, `variety` TEXT NOT NULL, `harvestDateApprox` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `originNotes` TEXT NOT NULL, `paymentStatus` TEXT NOT NULL, `agreedPriceNote` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `remoteId` TEXT, `syncStatus` TEXT NOT NULL)")
        // Allows at most one batch for any availability/demand pair. A second insert with the same
        // two ids breaks this constraint.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_trust_batch_availabilityId_demandId` ON `trust_batch` (`availabilityId`, `demandId`)")
        // batchId must be unique across all batches, independently of the pair index above.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_trust_batch_batchId` ON `trust_batch` (`batchId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quality_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchLocalId` INTEGER NOT NULL, `localPhotoPath` TEXT NOT NULL, `notes` TEXT NOT NULL, `authorRole` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `remoteUrl` TEXT, FOREIGN KEY(`batchLocalId`) REFERENCES `trust_batch`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index on the child column lets SQLite find the children of a batch quickly when a
        // cascade runs or when logs are fetched per batch.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_quality_log_batchLocalId` ON `quality_log` (`batchLocalId`)")
        // Uses the same layout and cascade rule as quality_log, so deleting a batch removes its
        // payment proofs too while foreign keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_proof` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchLocalId` INTEGER NOT NULL, `localPhotoPath` TEXT NOT NULL, `notes` TEXT NOT NULL, `authorRole` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `remoteUrl` TEXT, FOREIGN KEY(`batchLocalId`) REFERENCES `trust_batch`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_proof_batchLocalId` ON `payment_proof` (`batchLocalId`)")
        // Room's own bookkeeping table. It holds a single row with the identity hash that the open
        // delegate compares against on later opens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the row with this fixed id, so running createAllTables
        // again leaves one row, not two.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d946db7d5b8b9e16f15de638d0d0cf8')")
      }

      // Drops each entity table, and SQLite removes each table's indices with it.
      // room_master_table is not dropped here. When foreign keys are on, dropping trust_batch
      // first deletes its rows, which cascades into quality_log and payment_proof before those
      // tables are dropped in turn.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `catalog_product`")
        connection.execSQL("DROP TABLE IF EXISTS `availability_post`")
        connection.execSQL("DROP TABLE IF EXISTS `demand_post`")
        connection.execSQL("DROP TABLE IF EXISTS `notification_history`")
        connection.execSQL("DROP TABLE IF EXISTS `climate_credential`")
        connection.execSQL("DROP TABLE IF EXISTS `blockchain_transaction`")
        connection.execSQL("DROP TABLE IF EXISTS `sustainability_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `trust_batch`")
        connection.execSQL("DROP TABLE IF EXISTS `quality_log`")
        connection.execSQL("DROP TABLE IF EXISTS `payment_proof`")
      }

      // Empty: creating a database needs nothing beyond the statements in createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each open, not only on creation, because SQLite's foreign_keys setting belongs to
      // the connection and defaults to off. Without it, the cascades on quality_log and
      // payment_proof would not fire.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up change tracking on this connection, so observers of the eleven tables listed in
        // createInvalidationTracker receive updates.
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text-search sync triggers before migrations run. None of the CREATE
      // statements above makes a virtual table, so there is nothing of that kind to find.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Empty: nothing extra runs after a migration finishes.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the eleven tables one after another. For each, it builds the expected TableInfo
      // from literal column, foreign key and index sets, reads the real one from the connection
      // and compares the two. The first table that differs ends the check with an invalid result
      // whose message shows both forms. Tables after that one are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, declared type, not-null flag, primary key position,
        // default value and origin. A position of 1 marks id as the first and only primary key
        // column, and 0 marks every other column as outside the key.
        _columnsUserProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("role", TableInfo.Column("role", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("groupCountry", TableInfo.Column("groupCountry", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("region", TableInfo.Column("region", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("organization", TableInfo.Column("organization", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("passwordHash", TableInfo.Column("passwordHash", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull false matches the nullable remoteId TEXT column in the CREATE statement. If the
        // two disagree, validation fails.
        _columnsUserProfile.put("remoteId", TableInfo.Column("remoteId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfile.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // An empty set states that this table has no foreign keys. If one were added to the real
        // table, equality would fail.
        val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index must match the real one in name, uniqueness, column order and sort
        // order: unique on phone then role, both ascending.
        _indicesUserProfile.add(TableInfo.Index("index_user_profile_phone_role", true,
            listOf("phone", "role"), listOf("ASC", "ASC")))
        val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile,
            _foreignKeysUserProfile, _indicesUserProfile)
        // Reads the table as it actually exists through the connection, covering its columns,
        // foreign keys and indices, for the comparison below.
        val _existingUserProfile: TableInfo = read(connection, "user_profile")
        // A mismatch in any column, index or foreign key makes the two objects unequal and stops
        // validation at this table.
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, with trimMargin stripping everything up to each bar.
          return ValidationResult(false, """
              |user_profile(mu.lakazagri.data.entity.UserProfileEntity).
              | Expected:
              |""".trimMargin() + _infoUserProfile + """
              |
              | Found:
              |""".trimMargin() + _existingUserProfile)
        }
        // catalog_product has neither indices nor foreign keys, so only its six columns have to
        // match.
        val _columnsCatalogProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCatalogProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCatalogProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCatalogProduct.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCatalogProduct.put("isCustom", TableInfo.Column("isCustom", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCatalogProduct.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCatalogProduct.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCatalogProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCatalogProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCatalogProduct: TableInfo = TableInfo("catalog_product", _columnsCatalogProduct,
            _foreignKeysCatalogProduct, _indicesCatalogProduct)
        val _existingCatalogProduct: TableInfo = read(connection, "catalog_product")
        if (!_infoCatalogProduct.equals(_existingCatalogProduct)) {
          return ValidationResult(false, """
              |catalog_product(mu.lakazagri.data.entity.CatalogProductEntity).
              | Expected:
              |""".trimMargin() + _infoCatalogProduct + """
              |
              | Found:
              |""".trimMargin() + _existingCatalogProduct)
        }
        // The expected set covers all eighteen columns of availability_post, with no foreign keys
        // and no indices.
        val _columnsAvailabilityPost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAvailabilityPost.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("ownerProfileId", TableInfo.Column("ownerProfileId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("productName", TableInfo.Column("productName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("isCustomProduct", TableInfo.Column("isCustomProduct",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("region", TableInfo.Column("region", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("startDateMillis", TableInfo.Column("startDateMillis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("endDateMillis", TableInfo.Column("endDateMillis", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("remoteId", TableInfo.Column("remoteId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // deletedAt is the one nullable INTEGER here, matching its plain INTEGER declaration in
        // the CREATE statement.
        _columnsAvailabilityPost.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("contactName", TableInfo.Column("contactName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvailabilityPost.put("contactPhone", TableInfo.Column("contactPhone", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAvailabilityPost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAvailabilityPost: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAvailabilityPost: TableInfo = TableInfo("availability_post",
            _columnsAvailabilityPost, _foreignKeysAvailabilityPost, _indicesAvailabilityPost)
        val _existingAvailabilityPost: TableInfo = read(connection, "availability_post")
        if (!_infoAvailabilityPost.equals(_existingAvailabilityPost)) {
          return ValidationResult(false, """
              |availability_post(mu.lakazagri.data.entity.AvailabilityPostEntity).
              | Expected:
              |""".trimMargin() + _infoAvailabilityPost + """
              |
              | Found:
              |""".trimMargin() + _existingAvailabilityPost)
        }
        // This block repeats the availability_post check column for column against demand_post. A
        // change to one table's layout needs the same change here if the two are to stay alike.
        val _columnsDemandPost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDemandPost.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("ownerProfileId", TableInfo.Column("ownerProfileId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("productName", TableInfo.Column("productName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("isCustomProduct", TableInfo.Column("isCustomProduct", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("region", TableInfo.Column("region", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("startDateMillis", TableInfo.Column("startDateMillis", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("endDateMillis", TableInfo.Column("endDateMillis", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("remoteId", TableInfo.Column("remoteId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("contactName", TableInfo.Column("contactName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDemandPost.put("contactPhone", TableInfo.Column("contactPhone", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDemandPost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDemandPost: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDemandPost: TableInfo = TableInfo("demand_post", _columnsDemandPost,
            _foreignKeysDemandPost, _indicesDemandPost)
        val _existingDemandPost: TableInfo = read(connection, "demand_post")
        if (!_infoDemandPost.equals(_existingDemandPost)) {
          return ValidationResult(false, """
              |demand_post(mu.lakazagri.data.entity.DemandPostEntity).
              | Expected:
              |""".trimMargin() + _infoDemandPost + """
              |
              | Found:
              |""".trimMargin() + _existingDemandPost)
        }
        // Eight columns are expected here, and isRead is checked as a NOT NULL INTEGER.
        val _columnsNotificationHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotificationHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationHistory.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationHistory.put("roleAudience", TableInfo.Column("roleAudience", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationHistory.put("sourceId", TableInfo.Column("sourceId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationHistory.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationHistory.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotificationHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationHistory: TableInfo = TableInfo("notification_history",
            _columnsNotificationHistory, _foreignKeysNotificationHistory,
            _indicesNotificationHistory)
        val _existingNotificationHistory: TableInfo = read(connection, "notification_history")
        if (!_infoNotificationHistory.equals(_existingNotificationHistory)) {
          return ValidationResult(false, """
              |notification_history(mu.lakazagri.data.entity.NotificationHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationHistory + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationHistory)
        }
        // The expected foreign key set is empty here too, so availabilityPostId and
        // farmerProfileId are not checked as references.
        val _columnsClimateCredential: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsClimateCredential.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("availabilityPostId", TableInfo.Column("availabilityPostId",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("farmerProfileId", TableInfo.Column("farmerProfileId",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("climateCategoryList", TableInfo.Column("climateCategoryList",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("certifierName", TableInfo.Column("certifierName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // certifierId is expected to be nullable, matching INTEGER without NOT NULL in the CREATE
        // statement.
        _columnsClimateCredential.put("certifierId", TableInfo.Column("certifierId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("reviewNotes", TableInfo.Column("reviewNotes", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("reviewedAt", TableInfo.Column("reviewedAt", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("approvedAt", TableInfo.Column("approvedAt", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("rejectionReason", TableInfo.Column("rejectionReason", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("blockchainTokenId", TableInfo.Column("blockchainTokenId",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("blockchainTxHash", TableInfo.Column("blockchainTxHash",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("blockchainSyncStatus", TableInfo.Column("blockchainSyncStatus",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClimateCredential.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysClimateCredential: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesClimateCredential: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoClimateCredential: TableInfo = TableInfo("climate_credential",
            _columnsClimateCredential, _foreignKeysClimateCredential, _indicesClimateCredential)
        val _existingClimateCredential: TableInfo = read(connection, "climate_credential")
        if (!_infoClimateCredential.equals(_existingClimateCredential)) {
          return ValidationResult(false, """
              |climate_credential(mu.lakazagri.data.entity.ClimateCredentialEntity).
              | Expected:
              |""".trimMargin() + _infoClimateCredential + """
              |
              | Found:
              |""".trimMargin() + _existingClimateCredential)
        }
        // Nine of the fifteen columns are expected to be nullable. A change to any column's
        // nullability breaks the equality check.
        val _columnsBlockchainTransaction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBlockchainTransaction.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("txType", TableInfo.Column("txType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("fromUserId", TableInfo.Column("fromUserId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("toUserId", TableInfo.Column("toUserId", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("tokenAmount", TableInfo.Column("tokenAmount", "REAL", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("relatedCredentialId",
            TableInfo.Column("relatedCredentialId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("relatedPostId", TableInfo.Column("relatedPostId",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("localStatus", TableInfo.Column("localStatus", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("blockchainTxHash", TableInfo.Column("blockchainTxHash",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("blockchainConfirmedAt",
            TableInfo.Column("blockchainConfirmedAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("errorMessage", TableInfo.Column("errorMessage", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // syncAttempts has to be NOT NULL, whereas lastSyncAttempt, two entries later, is expected
        // to be nullable.
        _columnsBlockchainTransaction.put("syncAttempts", TableInfo.Column("syncAttempts", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("lastSyncAttempt", TableInfo.Column("lastSyncAttempt",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockchainTransaction.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBlockchainTransaction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBlockchainTransaction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBlockchainTransaction: TableInfo = TableInfo("blockchain_transaction",
            _columnsBlockchainTransaction, _foreignKeysBlockchainTransaction,
            _indicesBlockchainTransaction)
        val _existingBlockchainTransaction: TableInfo = read(connection, "blockchain_transaction")
        if (!_infoBlockchainTransaction.equals(_existingBlockchainTransaction)) {
          return ValidationResult(false, """
              |blockchain_transaction(mu.lakazagri.data.entity.BlockchainTransactionEntity).
              | Expected:
              |""".trimMargin() + _infoBlockchainTransaction + """
              |
              | Found:
              |""".trimMargin() + _existingBlockchainTransaction)
        }
        // The table name checked is the plural sustainability_logs. Every column except id and
        // timestamp is expected as TEXT NOT NULL, quantity included.
        val _columnsSustainabilityLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSustainabilityLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSustainabilityLogs.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSustainabilityLogs.put("product", TableInfo.Column("product", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSustainabilityLogs.put("pesticideUsed", TableInfo.Column("pesticideUsed", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSustainabilityLogs.put("quantity", TableInfo.Column("quantity", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSustainabilityLogs.put("practices", TableInfo.Column("practices", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSustainabilityLogs.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSustainabilityLogs.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSustainabilityLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSustainabilityLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSustainabilityLogs: TableInfo = TableInfo("sustainability_logs",
            _columnsSustainabilityLogs, _foreignKeysSustainabilityLogs, _indicesSustainabilityLogs)
        val _existingSustainabilityLogs: TableInfo = read(connection, "sustainability_logs")
        if (!_infoSustainabilityLogs.equals(_existingSustainabilityLogs)) {
          return ValidationResult(false, """
              |sustainability_logs(mu.lakazagri.data.entity.SustainabilityLogEntity).
              | Expected:
              |""".trimMargin() + _infoSustainabilityLogs + """
              |
              | Found:
              |""".trimMargin() + _existingSustainabilityLogs)
        }
        // Both of this table's unique indices are part of the expected schema, so the actual table
        // must carry both.
        val _columnsTrustBatch: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrustBatch.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("batchId", TableInfo.Column("batchId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("availabilityId", TableInfo.Column("availabilityId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("demandId", TableInfo.Column("demandId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("productName", TableInfo.Column("productName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("originZone", TableInfo.Column("originZone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("variety", TableInfo.Column("variety", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("harvestDateApprox", TableInfo.Column("harvestDateApprox", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("originNotes", TableInfo.Column("originNotes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("paymentStatus", TableInfo.Column("paymentStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("agreedPriceNote", TableInfo.Column("agreedPriceNote", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("remoteId", TableInfo.Column("remoteId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrustBatch.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrustBatch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrustBatch: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected as unique over availabilityId then demandId, both ascending. Reversing the
        // column order would fail the check.
        _indicesTrustBatch.add(TableInfo.Index("index_trust_batch_availabilityId_demandId", true,
            listOf("availabilityId", "demandId"), listOf("ASC", "ASC")))
        // Expected as a single-column unique index on batchId.
        _indicesTrustBatch.add(TableInfo.Index("index_trust_batch_batchId", true, listOf("batchId"),
            listOf("ASC")))
        val _infoTrustBatch: TableInfo = TableInfo("trust_batch", _columnsTrustBatch,
            _foreignKeysTrustBatch, _indicesTrustBatch)
        val _existingTrustBatch: TableInfo = read(connection, "trust_batch")
        if (!_infoTrustBatch.equals(_existingTrustBatch)) {
          return ValidationResult(false, """
              |trust_batch(mu.lakazagri.data.entity.TrustBatchEntity).
              | Expected:
              |""".trimMargin() + _infoTrustBatch + """
              |
              | Found:
              |""".trimMargin() + _existingTrustBatch)
        }
        val _columnsQualityLog: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQualityLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityLog.put("batchLocalId", TableInfo.Column("batchLocalId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityLog.put("localPhotoPath", TableInfo.Column("localPhotoPath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityLog.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityLog.put("authorRole", TableInfo.Column("authorRole", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityLog.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityLog.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQualityLog.put("remoteUrl", TableInfo.Column("remoteUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. They mirror the CASCADE on delete
        // and NO ACTION on update in the CREATE statement.
        val _foreignKeysQualityLog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysQualityLog.add(TableInfo.ForeignKey("trust_batch", "CASCADE", "NO ACTION",
            listOf("batchLocalId"), listOf("id")))
        val _indicesQualityLog: MutableSet<TableInfo.Index> = mutableSetOf()
        // false marks this index as non-unique, since many logs can belong to one batch.
        _indicesQualityLog.add(TableInfo.Index("index_quality_log_batchLocalId", false,
            listOf("batchLocalId"), listOf("ASC")))
        val _infoQualityLog: TableInfo = TableInfo("quality_log", _columnsQualityLog,
            _foreignKeysQualityLog, _indicesQualityLog)
        val _existingQualityLog: TableInfo = read(connection, "quality_log")
        if (!_infoQualityLog.equals(_existingQualityLog)) {
          return ValidationResult(false, """
              |quality_log(mu.lakazagri.data.entity.QualityLogEntity).
              | Expected:
              |""".trimMargin() + _infoQualityLog + """
              |
              | Found:
              |""".trimMargin() + _existingQualityLog)
        }
        // payment_proof is checked exactly like quality_log: same columns, the same cascading
        // foreign key to trust_batch and a non-unique batchLocalId index.
        val _columnsPaymentProof: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentProof.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentProof.put("batchLocalId", TableInfo.Column("batchLocalId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentProof.put("localPhotoPath", TableInfo.Column("localPhotoPath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentProof.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentProof.put("authorRole", TableInfo.Column("authorRole", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentProof.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentProof.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentProof.put("remoteUrl", TableInfo.Column("remoteUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentProof: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Has to match the CASCADE delete and NO ACTION update clause of the payment_proof CREATE
        // statement.
        _foreignKeysPaymentProof.add(TableInfo.ForeignKey("trust_batch", "CASCADE", "NO ACTION",
            listOf("batchLocalId"), listOf("id")))
        val _indicesPaymentProof: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPaymentProof.add(TableInfo.Index("index_payment_proof_batchLocalId", false,
            listOf("batchLocalId"), listOf("ASC")))
        val _infoPaymentProof: TableInfo = TableInfo("payment_proof", _columnsPaymentProof,
            _foreignKeysPaymentProof, _indicesPaymentProof)
        val _existingPaymentProof: TableInfo = read(connection, "payment_proof")
        if (!_infoPaymentProof.equals(_existingPaymentProof)) {
          return ValidationResult(false, """
              |payment_proof(mu.lakazagri.data.entity.PaymentProofEntity).
              | Expected:
              |""".trimMargin() + _infoPaymentProof + """
              |
              | Found:
              |""".trimMargin() + _existingPaymentProof)
        }
        // Reached only when all eleven tables matched. A valid result carries no message.
        return ValidationResult(true, null)
      }
    }
    // The delegate is returned to the base class, which calls its methods when the database is
    // created, opened or migrated.
    return _openDelegate
  }

  /**
   * Builds the tracker that tells observers when these tables change. The shadow table map is
   * empty because no table has a full-text shadow, and the view map is empty because the schema
   * defines no views. Any table left out of this name list would never notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_profile",
        "catalog_product", "availability_post", "demand_post", "notification_history",
        "climate_credential", "blockchain_transaction", "sustainability_logs", "trust_batch",
        "quality_log", "payment_proof")
  }

  /**
   * Deletes the rows of all eleven tables but keeps the tables. The true argument reports that the
   * schema has foreign keys, as quality_log and payment_proof do, and the name list must match the
   * table set used everywhere else.
   */
  public override fun clearAllTables() {
    super.performClear(true, "user_profile", "catalog_product", "availability_post", "demand_post",
        "notification_history", "climate_credential", "blockchain_transaction",
        "sustainability_logs", "trust_batch", "quality_log", "payment_proof")
  }

  /**
   * Maps each DAO interface to the converter classes that its implementation reports needing.
   * Every DAO type has an entry, even one whose list may be empty.
   */
  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(UserProfileDao::class, UserProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CatalogProductDao::class, CatalogProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AvailabilityPostDao::class,
        AvailabilityPostDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DemandPostDao::class, DemandPostDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationHistoryDao::class,
        NotificationHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClimateCredentialDao::class,
        ClimateCredentialDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlockchainTransactionDao::class,
        BlockchainTransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SustainabilityLogDao::class,
        SustainabilityLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrustBatchDao::class, TrustBatchDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QualityLogDao::class, QualityLogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PaymentProofDao::class, PaymentProofDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: no auto-migration spec classes are needed for this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class contributes no automatic migrations. The map of specs it
   * receives is not read.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the value of its lazy field, so the first call builds the DAO and every
   * later call returns that same object.
   */
  public override fun userProfileDao(): UserProfileDao = _userProfileDao.value

  public override fun catalogProductDao(): CatalogProductDao = _catalogProductDao.value

  /**
   * Returns the single AvailabilityPostDao instance built from this database on first use.
   */
  public override fun availabilityPostDao(): AvailabilityPostDao = _availabilityPostDao.value

  public override fun demandPostDao(): DemandPostDao = _demandPostDao.value

  /**
   * Returns the single NotificationHistoryDao instance, built from this database on first use.
   */
  public override fun notificationHistoryDao(): NotificationHistoryDao = _notificationHistoryDao.value

  public override fun climateCredentialDao(): ClimateCredentialDao = _climateCredentialDao.value

  /**
   * Returns the single BlockchainTransactionDao. Its table is observed by the invalidation tracker
   * like every other table here.
   */
  public override fun blockchainTransactionDao(): BlockchainTransactionDao = _blockchainTransactionDao.value

  public override fun sustainabilityLogDao(): SustainabilityLogDao = _sustainabilityLogDao.value

  /**
   * Returns the single TrustBatchDao. Deletions made through it cascade into quality_log and
   * payment_proof while foreign keys are on.
   */
  public override fun trustBatchDao(): TrustBatchDao = _trustBatchDao.value

  public override fun qualityLogDao(): QualityLogDao = _qualityLogDao.value

  /**
   * Returns the single PaymentProofDao, the last of the eleven lazily built DAOs.
   */
  public override fun paymentProofDao(): PaymentProofDao = _paymentProofDao.value
}
