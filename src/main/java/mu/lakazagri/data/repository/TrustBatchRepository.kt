/*
 * Keeps a trust batch for each matched availability and demand, plus the quality logs and payment
 * proofs attached to it, through three DAOs of the shared AppDatabase. getOrCreateForMatch yields
 * a batch holding its local row id, which then keys each log and proof. The update methods copy
 * the given entity, write it back and return the copy. Adding a log or proof also refreshes the
 * batch's updatedAt.
 */
package mu.lakazagri.data.repository

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.PaymentStatus
import mu.lakazagri.data.entity.PaymentProofEntity
import mu.lakazagri.data.entity.QualityLogEntity
import mu.lakazagri.data.entity.TrustBatchEntity

class TrustBatchRepository(context: Context) {

    /**
     * The application context is kept here, not the possibly short-lived Context that was passed
     * in.
     */
    private val db = AppDatabase.getDatabase(context.applicationContext)
    private val batchDao = db.trustBatchDao()
    private val qualityDao = db.qualityLogDao()
    private val paymentDao = db.paymentProofDao()

    fun getOrCreateForMatch(
        availabilityId: Long,
        demandId: Long,
        productName: String,
        defaultQty: Double = 0.0,
        defaultUnit: String = "",
        defaultZone: String = ""
    ): TrustBatchEntity {
        // An existing batch for the pair is returned unchanged, so the default quantity, unit and
        // zone apply only when a new batch is created.
        val existing = batchDao.getByMatch(availabilityId, demandId)
        if (existing != null) return existing

        val batch = TrustBatchEntity(
            batchId = generateBatchId(),
            availabilityId = availabilityId,
            demandId = demandId,
            productName = productName,
            quantity = defaultQty,
            unit = defaultUnit,
            originZone = defaultZone
        )
        val newId = batchDao.insert(batch)
        // The inserted row id is copied into the returned entity, so callers can pass it as
        // batchLocalId to the log and proof methods.
        return batch.copy(id = newId)
    }

    fun getById(id: Long): TrustBatchEntity? = batchDao.getById(id)

    fun updateOrigin(
        batch: TrustBatchEntity,
        originZone: String,
        variety: String,
        harvestDateApprox: String,
        quantity: Double,
        unit: String,
        originNotes: String
    ): TrustBatchEntity {
        // The passed batch is written back whole, so callers should pass the latest copy. Text
        // fields are trimmed, and quantity is stored as given.
        val updated = batch.copy(
            originZone = originZone.trim(),
            variety = variety.trim(),
            harvestDateApprox = harvestDateApprox.trim(),
            quantity = quantity,
            unit = unit.trim(),
            originNotes = originNotes.trim(),
            updatedAt = System.currentTimeMillis()
        )
        batchDao.update(updated)
        return updated
    }

    fun updatePaymentStatus(
        batch: TrustBatchEntity,
        status: PaymentStatus,
        agreedPriceNote: String
    ): TrustBatchEntity {
        val updated = batch.copy(
            paymentStatus = status.storageValue,
            agreedPriceNote = agreedPriceNote.trim(),
            updatedAt = System.currentTimeMillis()
        )
        batchDao.update(updated)
        return updated
    }

    /* QUALITY LOGS */
    fun addQualityLog(
        batchLocalId: Long,
        localPhotoPath: String,
        notes: String,
        authorRole: String
    ): QualityLogEntity {
        val log = QualityLogEntity(
            batchLocalId = batchLocalId,
            localPhotoPath = localPhotoPath,
            notes = notes.trim(),
            authorRole = authorRole
        )
        val id = qualityDao.insert(log)
        // Adding evidence counts as a change to the batch, so its updatedAt moves forward after
        // the insert.
        touchBatch(batchLocalId)
        return log.copy(id = id)
    }

    fun qualityLogs(batchLocalId: Long): List<QualityLogEntity> = qualityDao.getForBatch(batchLocalId)
    fun qualityCount(batchLocalId: Long): Int = qualityDao.countForBatch(batchLocalId)

    /* PAYMENT PROOFS */
    fun addPaymentProof(
        batchLocalId: Long,
        localPhotoPath: String,
        notes: String,
        authorRole: String
    ): PaymentProofEntity {
        val proof = PaymentProofEntity(
            batchLocalId = batchLocalId,
            localPhotoPath = localPhotoPath,
            notes = notes.trim(),
            authorRole = authorRole
        )
        val id = paymentDao.insert(proof)
        touchBatch(batchLocalId)
        return proof.copy(id = id)
    }

    fun paymentProofs(batchLocalId: Long): List<PaymentProofEntity> = paymentDao.getForBatch(batchLocalId)

    private fun touchBatch(batchLocalId: Long) {
        // If no batch has this id the timestamp step is skipped, but the log or proof already
        // inserted stays in place.
        val batch = batchDao.getById(batchLocalId) ?: return
        batchDao.update(batch.copy(updatedAt = System.currentTimeMillis()))
    }

    private fun generateBatchId(): String {
        // Locale.US keeps the yyyyMMdd digits and the uppercased suffix in ASCII whatever the
        // device locale. The suffix is the first four hex characters of a random UUID.
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val short = UUID.randomUUID().toString().take(4).uppercase(Locale.US)
        return "BATCH-$day-$short"
    }
}
