/*
 * Shows and edits the traceability record for one matched availability and demand: origin details,
 * payment status, and photo-backed quality logs and payment proofs. onViewCreated reads the match
 * arguments, gets the batch entity from TrustBatchRepository, binds the views, fills the form and
 * lists, and wires the buttons. Both photo buttons share one image picker, so the button pressed
 * is recorded in photoTarget before launch and read again when the result arrives. Each save
 * replaces the held batch with the entity the repository returns, and refreshLists rebuilds both
 * photo lists from the repository.
 */
package mu.lakazagri

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mu.lakazagri.data.PaymentStatus
import mu.lakazagri.data.entity.TrustBatchEntity
import mu.lakazagri.data.repository.TrustBatchRepository
import mu.lakazagri.data.repository.UserProfileRepository
import mu.lakazagri.util.ImageCompressUtil

class TrustOrderFragment : Fragment() {

    /**
     * Tells the shared picker callback whether the chosen image becomes a quality log or a payment
     * proof.
     */
    private enum class PhotoTarget { QUALITY, PAYMENT }

    private lateinit var repo: TrustBatchRepository
    private lateinit var batch: TrustBatchEntity
    /**
     * Written into each new log and proof; it stays "farmer" when no profile or role is stored.
     */
    private var authorRole: String = "farmer"
    private var photoTarget = PhotoTarget.QUALITY

    private lateinit var tvBatchId: TextView
    private lateinit var tvProduct: TextView
    private lateinit var tvQualityCount: TextView
    private lateinit var etOriginZone: TextInputEditText
    private lateinit var etVariety: TextInputEditText
    private lateinit var etHarvestDate: TextInputEditText
    private lateinit var etQuantity: TextInputEditText
    private lateinit var etUnit: TextInputEditText
    private lateinit var etOriginNotes: TextInputEditText
    private lateinit var etQualityNotes: TextInputEditText
    private lateinit var etAgreedPrice: TextInputEditText
    private lateinit var etPaymentNotes: TextInputEditText
    private lateinit var spinnerPayment: Spinner
    private lateinit var containerQuality: LinearLayout
    private lateinit var containerPayment: LinearLayout

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. A cancelled pick delivers a null Uri, which is ignored.
     */
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri == null) return@registerForActivityResult
            handlePickedImage(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker result can arrive after a recreate, so the button that launched it is kept.
        savedInstanceState?.getString("photoTarget")?.let { photoTarget = PhotoTarget.valueOf(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same key.
        outState.putString("photoTarget", photoTarget.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_trust_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        repo = TrustBatchRepository(context)
        authorRole = UserProfileRepository(context).getProfile()?.role ?: "farmer"

        // Bundle.getLong returns 0 for a missing key, and so does the elvis default when there are
        // no arguments at all, so a fragment opened without args() fails the check below.
        val availabilityId = arguments?.getLong(ARG_AVAILABILITY_ID) ?: 0L
        val demandId = arguments?.getLong(ARG_DEMAND_ID) ?: 0L
        val productName = arguments?.getString(ARG_PRODUCT_NAME).orEmpty()
        val defaultQty = arguments?.getDouble(ARG_DEFAULT_QTY) ?: 0.0
        val defaultUnit = arguments?.getString(ARG_DEFAULT_UNIT).orEmpty()
        val defaultZone = arguments?.getString(ARG_DEFAULT_ZONE).orEmpty()

        // Leaving here means batch is never assigned and no listener is attached, so no later
        // method can touch the uninitialized lateinit property.
        if (availabilityId <= 0L || demandId <= 0L) {
            Toast.makeText(context, R.string.trust_error_missing_match, Toast.LENGTH_LONG).show()
            parentFragmentManager.popBackStack()
            return
        }

        // A blank product name is swapped for the localized fallback before the repository sees
        // it.
        batch = repo.getOrCreateForMatch(
            availabilityId,
            demandId,
            productName.ifBlank { getString(R.string.trust_product_fallback) },
            defaultQty,
            defaultUnit,
            defaultZone,
        )

        // These steps must run in this order: views first because the lateinit view fields are
        // used by the rest, and the spinner adapter before bindBatchToForm because setSelection
        // needs its entries.
        bindViews(view)
        setupPaymentSpinner()
        bindBatchToForm()
        refreshLists()

        view.findViewById<MaterialButton>(R.id.btn_save_origin).setOnClickListener { saveOrigin() }
        view.findViewById<MaterialButton>(R.id.btn_save_payment_status).setOnClickListener {
            savePaymentStatus()
        }
        view.findViewById<MaterialButton>(R.id.btn_add_quality_photo).setOnClickListener {
            // The limit is checked against stored logs only when the button is pressed, not again
            // when the picker returns.
            if (repo.qualityCount(batch.id) >= MAX_QUALITY_PHOTOS) {
                Toast.makeText(context, R.string.trust_quality_max, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Set before launch so handlePickedImage knows which list the result belongs to.
            photoTarget = PhotoTarget.QUALITY
            pickImage.launch("image/*")
        }
        view.findViewById<MaterialButton>(R.id.btn_add_payment_proof).setOnClickListener {
            photoTarget = PhotoTarget.PAYMENT
            pickImage.launch("image/*")
        }
    }

    private fun bindViews(view: View) {
        tvBatchId = view.findViewById(R.id.tv_trust_batch_id)
        tvProduct = view.findViewById(R.id.tv_trust_product)
        tvQualityCount = view.findViewById(R.id.tv_quality_count)
        etOriginZone = view.findViewById(R.id.et_origin_zone)
        etVariety = view.findViewById(R.id.et_variety)
        etHarvestDate = view.findViewById(R.id.et_harvest_date)
        etQuantity = view.findViewById(R.id.et_quantity)
        etUnit = view.findViewById(R.id.et_unit)
        etOriginNotes = view.findViewById(R.id.et_origin_notes)
        etQualityNotes = view.findViewById(R.id.et_quality_notes)
        etAgreedPrice = view.findViewById(R.id.et_agreed_price)
        etPaymentNotes = view.findViewById(R.id.et_payment_notes)
        spinnerPayment = view.findViewById(R.id.spinner_payment_status)
        containerQuality = view.findViewById(R.id.container_quality_logs)
        containerPayment = view.findViewById(R.id.container_payment_proofs)
    }

    private fun setupPaymentSpinner() {
        // Labels are built in PaymentStatus.entries order, so a spinner position is also an index
        // into entries; savePaymentStatus and bindBatchToForm both rely on this.
        val labels = PaymentStatus.entries.map { statusLabel(it) }
        spinnerPayment.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            labels,
        )
    }

    /**
     * The when covers every PaymentStatus value, so it is exhaustive without an else branch and
     * fails to compile if a value is added without a label.
     */
    private fun statusLabel(status: PaymentStatus): String = when (status) {
        PaymentStatus.AGREED -> getString(R.string.trust_pay_agreed)
        PaymentStatus.INVOICE_SENT -> getString(R.string.trust_pay_invoice)
        PaymentStatus.PARTIALLY_PAID -> getString(R.string.trust_pay_partial)
        PaymentStatus.PAID -> getString(R.string.trust_pay_paid)
    }

    private fun bindBatchToForm() {
        tvBatchId.text = getString(R.string.trust_batch_id_label, batch.batchId)
        tvProduct.text = batch.productName
        etOriginZone.setText(batch.originZone)
        etVariety.setText(batch.variety)
        etHarvestDate.setText(batch.harvestDateApprox)
        // A quantity of 0.0 or below, including the 0.0 that saveOrigin stores for unparsable
        // text, shows as an empty field rather than "0.0".
        etQuantity.setText(if (batch.quantity > 0.0) batch.quantity.toString() else "")
        etUnit.setText(batch.unit)
        etOriginNotes.setText(batch.originNotes)
        etAgreedPrice.setText(batch.agreedPriceNote)

        val status = PaymentStatus.fromStorage(batch.paymentStatus)
        // indexOf returns -1 when the value is not among the entries, and coerceAtLeast turns that
        // into the first position.
        spinnerPayment.setSelection(PaymentStatus.entries.indexOf(status).coerceAtLeast(0))
    }

    private fun saveOrigin() {
        // Text that does not parse as a number, including an empty field, is saved as 0.0. Empty
        // fields are saved as empty strings.
        // The returned entity replaces the held one, so the next save starts from what was stored.
        batch = repo.updateOrigin(
            batch = batch,
            originZone = etOriginZone.text?.toString().orEmpty(),
            variety = etVariety.text?.toString().orEmpty(),
            harvestDateApprox = etHarvestDate.text?.toString().orEmpty(),
            quantity = etQuantity.text?.toString()?.toDoubleOrNull() ?: 0.0,
            unit = etUnit.text?.toString().orEmpty(),
            originNotes = etOriginNotes.text?.toString().orEmpty(),
        )
        Toast.makeText(requireContext(), R.string.trust_origin_saved, Toast.LENGTH_SHORT).show()
    }

    private fun savePaymentStatus() {
        // selectedItemPosition is -1 when nothing is selected, and coerceIn maps that to
        // entries[0]; any position past the end maps to the last entry.
        val status = PaymentStatus.entries[spinnerPayment.selectedItemPosition.coerceIn(0, PaymentStatus.entries.lastIndex)]
        batch = repo.updatePaymentStatus(
            batch = batch,
            status = status,
            agreedPriceNote = etAgreedPrice.text?.toString().orEmpty(),
        )
        Toast.makeText(requireContext(), R.string.trust_payment_saved, Toast.LENGTH_SHORT).show()
    }

    private fun handlePickedImage(uri: Uri) {
        val context = requireContext()
        // The subfolder name keeps quality photos and payment proofs apart under the app files
        // directory.
        val subdir = when (photoTarget) {
            PhotoTarget.QUALITY -> "trust_quality"
            PhotoTarget.PAYMENT -> "trust_payment"
        }
        // A null return means the image could not be compressed or written, so nothing is recorded
        // and the notes field is kept.
        val destination = ImageCompressUtil.compressToAppFiles(context, uri, subdir)
        if (destination == null) {
            Toast.makeText(context, R.string.trust_photo_failed, Toast.LENGTH_SHORT).show()
            return
        }

        when (photoTarget) {
            PhotoTarget.QUALITY -> {
                // The notes typed before picking travel with the photo; the field is cleared
                // afterwards so the next photo starts with empty notes.
                repo.addQualityLog(
                    batchLocalId = batch.id,
                    localPhotoPath = destination,
                    notes = etQualityNotes.text?.toString().orEmpty(),
                    authorRole = authorRole,
                )
                etQualityNotes.setText("")
                Toast.makeText(context, R.string.trust_quality_added, Toast.LENGTH_SHORT).show()
            }
            PhotoTarget.PAYMENT -> {
                repo.addPaymentProof(
                    batchLocalId = batch.id,
                    localPhotoPath = destination,
                    notes = etPaymentNotes.text?.toString().orEmpty(),
                    authorRole = authorRole,
                )
                etPaymentNotes.setText("")
                Toast.makeText(context, R.string.trust_payment_proof_added, Toast.LENGTH_SHORT).show()
            }
        }
        // Reload the batch; keep the current one if it can no longer be found
        batch = repo.getById(batch.id) ?: batch
        // Run after every added photo, which is how the quality counter reaches the limit checked
        // by the add button.
        refreshLists()
    }

    private fun refreshLists() {
        // createdAt is read as milliseconds since the epoch and shown in the device's default
        // locale.
        val fmt = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())
        val qualityLogs = repo.qualityLogs(batch.id)
        // The stored count and MAX_QUALITY_PHOTOS are passed as the two format arguments, so with
        // two logs the label gets 2 and 3.
        tvQualityCount.text = getString(
            R.string.trust_quality_count,
            qualityLogs.size,
            MAX_QUALITY_PHOTOS,
        )

        // The container is cleared first because this method runs again after each added photo;
        // without it, rows would be duplicated.
        containerQuality.removeAllViews()
        qualityLogs.forEach { log ->
            val row = layoutInflater.inflate(
                android.R.layout.simple_list_item_2,
                containerQuality,
                false,
            )
            row.findViewById<TextView>(android.R.id.text1).text = getString(
                R.string.trust_quality_item_title,
                log.authorRole,
                fmt.format(Date(log.createdAt)),
            )
            val fileName = File(log.localPhotoPath).name
            // Builds the file name, then the notes only when not blank, then the offline label,
            // separated by " · "; a log with blank notes shows as the file name followed by the
            // offline label.
            row.findViewById<TextView>(android.R.id.text2).text = buildString {
                append(fileName)
                if (log.notes.isNotBlank()) append(" · ").append(log.notes)
                append(" · ").append(getString(R.string.trust_stored_offline))
            }
            containerQuality.addView(row)
        }

        // Payment proofs use the same row layout and text as quality logs, but have no count label
        // and no limit.
        val proofs = repo.paymentProofs(batch.id)
        containerPayment.removeAllViews()
        proofs.forEach { proof ->
            val row = layoutInflater.inflate(
                android.R.layout.simple_list_item_2,
                containerPayment,
                false,
            )
            row.findViewById<TextView>(android.R.id.text1).text = getString(
                R.string.trust_payment_item_title,
                proof.authorRole,
                fmt.format(Date(proof.createdAt)),
            )
            val fileName = File(proof.localPhotoPath).name
            row.findViewById<TextView>(android.R.id.text2).text = buildString {
                append(fileName)
                if (proof.notes.isNotBlank()) append(" · ").append(proof.notes)
                append(" · ").append(getString(R.string.trust_stored_offline))
            }
            containerPayment.addView(row)
        }
    }

    companion object {
        /**
         * Used both by the add button check and by the count label.
         */
        private const val MAX_QUALITY_PHOTOS = 3
        const val ARG_AVAILABILITY_ID = "availabilityId"
        const val ARG_DEMAND_ID = "demandId"
        const val ARG_PRODUCT_NAME = "productName"
        const val ARG_DEFAULT_QTY = "defaultQty"
        const val ARG_DEFAULT_UNIT = "defaultUnit"
        const val ARG_DEFAULT_ZONE = "defaultZone"

        /**
         * Writes each value under the same key that onViewCreated reads. Both IDs must be above
         * zero, or the fragment closes as soon as its view is created.
         */
        fun args(
            availabilityId: Long,
            demandId: Long,
            productName: String,
            defaultQty: Double,
            defaultUnit: String,
            defaultZone: String,
        ): Bundle = Bundle().apply {
            putLong(ARG_AVAILABILITY_ID, availabilityId)
            putLong(ARG_DEMAND_ID, demandId)
            putString(ARG_PRODUCT_NAME, productName)
            putDouble(ARG_DEFAULT_QTY, defaultQty)
            putString(ARG_DEFAULT_UNIT, defaultUnit)
            putString(ARG_DEFAULT_ZONE, defaultZone)
        }
    }
}
