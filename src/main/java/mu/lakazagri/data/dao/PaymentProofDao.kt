/*
 * Room data-access interface for payment proof rows attached to a batch by batchLocalId.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import mu.lakazagri.data.entity.PaymentProofEntity

@Dao
interface PaymentProofDao {
    @Insert
    fun insert(proof: PaymentProofEntity): Long

    @Query("SELECT * FROM payment_proof WHERE batchLocalId = :batchLocalId ORDER BY createdAt DESC")
    fun getForBatch(batchLocalId: Long): List<PaymentProofEntity>

    @Query("DELETE FROM payment_proof WHERE id = :id")
    fun deleteById(id: Long)
}
