/*
 * Declares the app's Room database over eleven entity tables and hands out one shared instance for
 * the whole process. Callers get it through getDatabase and then reach each table through its DAO
 * accessor. The instance is built lazily on first use, under a lock.
 */
package mu.lakazagri.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import mu.lakazagri.BuildConfig
import mu.lakazagri.data.dao.AvailabilityPostDao
import mu.lakazagri.data.dao.BlockchainTransactionDao
import mu.lakazagri.data.dao.CatalogProductDao
import mu.lakazagri.data.dao.ClimateCredentialDao
import mu.lakazagri.data.dao.DemandPostDao
import mu.lakazagri.data.dao.NotificationHistoryDao
import mu.lakazagri.data.dao.PaymentProofDao
import mu.lakazagri.data.dao.QualityLogDao
import mu.lakazagri.data.dao.SustainabilityLogDao
import mu.lakazagri.data.dao.TrustBatchDao
import mu.lakazagri.data.dao.UserProfileDao
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.BlockchainTransactionEntity
import mu.lakazagri.data.entity.CatalogProductEntity
import mu.lakazagri.data.entity.ClimateCredentialEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.entity.NotificationHistoryEntity
import mu.lakazagri.data.entity.PaymentProofEntity
import mu.lakazagri.data.entity.QualityLogEntity
import mu.lakazagri.data.entity.SustainabilityLogEntity
import mu.lakazagri.data.entity.TrustBatchEntity
import mu.lakazagri.data.entity.UserProfileEntity

/**
 * Schema version 1 with no exported schema file. Raising the version needs a Room migration for
 * release builds, because only debug builds get the destructive fallback below.
 */
@Database(
    entities = [
        TrustBatchEntity::class,
        QualityLogEntity::class,
        PaymentProofEntity::class,
        NotificationHistoryEntity::class,
        AvailabilityPostEntity::class,
        DemandPostEntity::class,
        UserProfileEntity::class,
        ClimateCredentialEntity::class,
        BlockchainTransactionEntity::class,
        CatalogProductEntity::class,
        SustainabilityLogEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room generates the implementing class and the body of each abstract DAO accessor at build time.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun trustBatchDao(): TrustBatchDao
    abstract fun qualityLogDao(): QualityLogDao
    abstract fun paymentProofDao(): PaymentProofDao
    abstract fun notificationHistoryDao(): NotificationHistoryDao
    abstract fun availabilityPostDao(): AvailabilityPostDao
    abstract fun demandPostDao(): DemandPostDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun climateCredentialDao(): ClimateCredentialDao
    abstract fun blockchainTransactionDao(): BlockchainTransactionDao
    abstract fun catalogProductDao(): CatalogProductDao
    abstract fun sustainabilityLogDao(): SustainabilityLogDao

    companion object {
        /**
         * Volatile so that the unlocked fast-path read sees an instance that another thread wrote
         * inside the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // The application context keeps the long-lived singleton from holding on to an
                // Activity passed in by the caller.
                val appContext = context.applicationContext
                // Changing the file name would open a separate, empty database. Main-thread
                // queries are allowed so that synchronous callers such as CatalogSeeder do not
                // trip Room's main-thread check.
                val builder = Room.databaseBuilder(
                    appContext,
                    AppDatabase::class.java,
                    "lakazagri.db"
                ).allowMainThreadQueries()

                // In debug builds, a version mismatch without a migration drops and recreates the
                // tables, losing their rows, instead of failing.
                if (BuildConfig.DEBUG) {
                    builder.fallbackToDestructiveMigration()
                }

                // Publishing the instance before leaving the lock lets every later call take the
                // unlocked fast path.
                builder.build().also { INSTANCE = it }
            }
    }
}
