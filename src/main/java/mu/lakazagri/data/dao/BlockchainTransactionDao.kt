/*
 * Room data-access interface for blockchain_transaction rows, with lookups by id, user and
 * credential and lists by status. Status is matched as the literal strings 'PENDING', 'FAILED' and
 * 'CONFIRMED', so a row holding any other value appears in none of the three status queries.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mu.lakazagri.data.entity.BlockchainTransactionEntity

@Dao
interface BlockchainTransactionDao {

    /**
     * Returns the new row id; a conflicting row throws instead of being replaced.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(tx: BlockchainTransactionEntity): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(tx: BlockchainTransactionEntity)

    @Query("SELECT * FROM blockchain_transaction WHERE id = :id")
    fun getById(id: Long): BlockchainTransactionEntity?

    @Query("SELECT * FROM blockchain_transaction WHERE userId = :userId ORDER BY createdAt DESC")
    fun getAllByUser(userId: Long): List<BlockchainTransactionEntity>

    @Query("SELECT * FROM blockchain_transaction WHERE credentialId = :credentialId ORDER BY createdAt DESC")
    fun getByCredential(credentialId: Long): List<BlockchainTransactionEntity>

    /**
     * The status queries have no ORDER BY, so row order is left to SQLite.
     */
    @Query("SELECT * FROM blockchain_transaction WHERE status = 'PENDING'")
    fun getPending(): List<BlockchainTransactionEntity>

    @Query("SELECT * FROM blockchain_transaction WHERE status = 'FAILED'")
    fun getFailedForRetry(): List<BlockchainTransactionEntity>

    @Query("SELECT * FROM blockchain_transaction WHERE status = 'CONFIRMED'")
    fun getConfirmed(): List<BlockchainTransactionEntity>

    /**
     * Returns the number of rows deleted, 0 when the id does not exist.
     */
    @Query("DELETE FROM blockchain_transaction WHERE id = :id")
    fun deleteById(id: Long): Int
}
