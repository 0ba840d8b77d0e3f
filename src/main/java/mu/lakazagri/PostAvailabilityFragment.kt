/*
 * Drives a form for posting produce availability: category and product come through
 * ProductCategorySpinnerBinding, then a unit, quantity, district, a date range from dialogs, and
 * notes. Spinner and picker callbacks write the chosen product, unit and dates into the fragment's
 * fields. Both buttons pass every view to savePost, which reads those fields alongside the text
 * inputs. savePost validates, builds an AvailabilityPostEntity, inserts it through
 * AvailabilityRepository and calls resetForm; only ACTIVE posts then start a sync and a match
 * check. The two picked Calendar values survive recreation through the saved-instance Bundle.
 */
package mu.lakazagri

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

import mu.lakazagri.catalog.ProductCategorySpinnerBinding
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.notifications.NotificationHelper
import mu.lakazagri.sync.SyncManager

/**
 * Passed to ProductCategorySpinnerBinding as otherProductLabel; the code here only reacts to the
 * isCustom flag that each selection carries.
 */
private const val OTHER_PRODUCT_LABEL = "Other (specify below)"

class PostAvailabilityFragment : Fragment() {

    /**
     * Form state written by the callbacks and read by savePost; empty or null until the user
     * picks, and reset by resetForm after every save.
     */
    private var selectedProduct = ""
    private var selectedUnit = ""
    /**
     * These hold the picked days themselves. The date fields only show sdf's text, so savePost
     * takes its millis from here, and a missing date counts as 0L.
     */
    private var selectedStartDate: Calendar? = null
    private var selectedEndDate: Calendar? = null
    /**
     * When true, savePost takes the product name from the custom text field instead of
     * selectedProduct.
     */
    private var isCustomProduct = false

    /**
     * Used for display only, with month names in the device locale; the text is never parsed back
     * into a date.
     */
    private val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_post_availability, container, false)
    }

    /**
     * Each input is looked up once, and the same references go to every listener, so savePost and
     * resetForm work on these instances.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spinnerCategory = view.findViewById<Spinner>(R.id.spinner_category)
        val spinnerProduct = view.findViewById<Spinner>(R.id.spinner_product)
        val spinnerUnit = view.findViewById<Spinner>(R.id.spinner_unit)
        val etQuantity = view.findViewById<TextInputEditText>(R.id.et_quantity)
        val etDistrict = view.findViewById<TextInputEditText>(R.id.et_district)
        val etAvailableFrom = view.findViewById<TextInputEditText>(R.id.et_available_from)
        val etAvailableTo = view.findViewById<TextInputEditText>(R.id.et_available_to)
        val etNotes = view.findViewById<TextInputEditText>(R.id.et_notes)
        val tilCustomProduct = view.findViewById<TextInputLayout>(R.id.til_custom_product)
        val etCustomProduct = view.findViewById<TextInputEditText>(R.id.et_custom_product)
        val tvSelectedProduct = view.findViewById<TextView>(R.id.tv_selected_product)
        val tvSelectedUnit = view.findViewById<TextView>(R.id.tv_selected_unit)
        val btnSaveDraft = view.findViewById<Button>(R.id.btn_save_draft)
        val btnSubmit = view.findViewById<Button>(R.id.btn_submit)

        ProductCategorySpinnerBinding.bind(
            fragment = this,
            categorySpinner = spinnerCategory,
            productSpinner = spinnerProduct,
            otherProductLabel = OTHER_PRODUCT_LABEL
        ) { selection ->
            isCustomProduct = selection.isCustom
            // The custom name field shows only for a custom selection, and savePost then ignores
            // selectedProduct.
            tilCustomProduct.visibility = if (selection.isCustom) View.VISIBLE else View.GONE
            selectedProduct = selection.productName
            val displayText = if (selection.isCustom) {
                // A custom choice shows a placeholder, because its name is read from the text
                // field only at save time.
                getString(R.string.post_availability_custom_pending)
            } else {
                selection.productName
            }
            tvSelectedProduct.text = getString(R.string.post_availability_selected_label, displayText)
        }

        // ── Unit Spinner ──
        val units = listOf("kg", "g", "lbs", "pieces", "boxes", "bunches", "crates", "bags", "dozens", "units")
        val unitAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, units)
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerUnit.adapter = unitAdapter
        spinnerUnit.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, v: View?, position: Int, id: Long) {
                // The position indexes straight into units because the adapter was built from that
                // same list.
                selectedUnit = units[position]
                tvSelectedUnit.text = getString(R.string.post_availability_unit_label, selectedUnit)
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        // ── Date Pickers ──
        etAvailableFrom.isFocusable = false
        // With focus off, a tap reaches the click listener and opens the picker rather than the
        // keyboard, so the text can only come from a picked date.
        etAvailableFrom.isClickable = true
        etAvailableFrom.setOnClickListener { showDatePicker(etAvailableFrom, isStartDate = true) }

        etAvailableTo.isFocusable = false
        etAvailableTo.isClickable = true
        etAvailableTo.setOnClickListener { showDatePicker(etAvailableTo, isStartDate = false) }
        // The views restore the date text after a recreate; the picked dates come back from here.
        @Suppress("DEPRECATION")
        savedInstanceState?.let {
            // Keys must match those written in onSaveInstanceState; a null value means that date
            // was never picked.
            selectedStartDate = it.getSerializable("selectedStartDate") as Calendar?
            selectedEndDate = it.getSerializable("selectedEndDate") as Calendar?
        }

        // ── Save as Draft ──
        btnSaveDraft.setOnClickListener {
            // DRAFT makes savePost relax validation, skip the date order check and skip syncing.
            savePost(
                status = "DRAFT",
                view = view,
                spinnerCategory = spinnerCategory,
                spinnerProduct = spinnerProduct,
                spinnerUnit = spinnerUnit,
                etQuantity = etQuantity,
                etDistrict = etDistrict,
                etAvailableFrom = etAvailableFrom,
                etAvailableTo = etAvailableTo,
                etNotes = etNotes,
                etCustomProduct = etCustomProduct,
                tvSelectedProduct = tvSelectedProduct,
                tvSelectedUnit = tvSelectedUnit
            )
        }

        // ── Submit ──
        btnSubmit.setOnClickListener {
            // ACTIVE requires quantity, district and both dates, and a stored post then launches a
            // sync.
            savePost(
                status = "ACTIVE",
                view = view,
                spinnerCategory = spinnerCategory,
                spinnerProduct = spinnerProduct,
                spinnerUnit = spinnerUnit,
                etQuantity = etQuantity,
                etDistrict = etDistrict,
                etAvailableFrom = etAvailableFrom,
                etAvailableTo = etAvailableTo,
                etNotes = etNotes,
                etCustomProduct = etCustomProduct,
                tvSelectedProduct = tvSelectedProduct,
                tvSelectedUnit = tvSelectedUnit
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Calendar is Serializable, so the picked values go into the Bundle whole; null is stored
        // when nothing was picked.
        outState.putSerializable("selectedStartDate", selectedStartDate)
        outState.putSerializable("selectedEndDate", selectedEndDate)
    }

    /**
     * Any failed check shows a toast and returns before anything is stored, leaving the form as it
     * was. A draft with only a product saves quantity 0.0, an empty region and both dates as 0L.
     */
    private fun savePost(
        status: String,
        view: View,
        spinnerCategory: Spinner,
        spinnerProduct: Spinner,
        spinnerUnit: Spinner,
        etQuantity: TextInputEditText,
        etDistrict: TextInputEditText,
        etAvailableFrom: TextInputEditText,
        etAvailableTo: TextInputEditText,
        etNotes: TextInputEditText,
        etCustomProduct: TextInputEditText,
        tvSelectedProduct: TextView,
        tvSelectedUnit: TextView
    ) {
        // A custom product whose typed name is blank trims to empty and fails the first check,
        // even for a draft.
        val product = if (isCustomProduct) {
            etCustomProduct.text.toString().trim()
        } else {
            selectedProduct
        }
        val quantity = etQuantity.text.toString().trim()
        val region = etDistrict.text.toString().trim()
        val availFrom = etAvailableFrom.text.toString().trim()
        val availTo = etAvailableTo.text.toString().trim()
        val notes = etNotes.text.toString().trim()
        val isDraft = status == "DRAFT"

        // Validate — drafts allow fewer fields
        if (product.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.toast_fill_required_fields), Toast.LENGTH_SHORT).show()
            return
        }
        // Submitting checks the date texts, not the Calendar fields; only the picker fills those
        // texts, and it sets the matching Calendar at the same time.
        if (!isDraft && (quantity.isEmpty() || region.isEmpty() || availFrom.isEmpty() || availTo.isEmpty())) {
            Toast.makeText(requireContext(), getString(R.string.toast_fill_required_fields), Toast.LENGTH_SHORT).show()
            return
        }

        // Date validation (only for submit, not draft)
        val startMillis = selectedStartDate?.timeInMillis ?: 0L
        // Example: a start on day 10 and an end on day 9 of the same month give endMillis below
        // startMillis and block a submit, while a draft with only an end date keeps startMillis at
        // 0L.
        val endMillis = selectedEndDate?.timeInMillis ?: 0L
        // Each picked Calendar is set to the start of its day, so two dates on the same day are
        // equal and pass.
        if (!isDraft && endMillis < startMillis) {
            Toast.makeText(requireContext(), getString(R.string.validation_end_before_start), Toast.LENGTH_SHORT).show()
            return
        }

        val quantityDouble = if (quantity.isEmpty()) 0.0 else quantity.toDoubleOrNull()
            ?: run {
                Toast.makeText(requireContext(), getString(R.string.validation_quantity_invalid), Toast.LENGTH_SHORT).show()
                return
            }

        // Save post
        val post = AvailabilityPostEntity(
            productName = product,
            isCustomProduct = isCustomProduct,
            quantity = quantityDouble,
            unit = selectedUnit,
            region = region,
            startDateMillis = startMillis,
            endDateMillis = endMillis,
            notes = notes,
            status = status
        )

        // Reached only after every check passes; a new repository is built from the fragment's
        // context for each save.
        AvailabilityRepository(requireContext()).insert(post)

        // The message reads product and selectedUnit before resetForm resets them.
        val successMsg = if (isDraft) {
            getString(R.string.post_saved_draft, product)
        } else {
            // The submit message uses the quantity as typed and the from date as its shown text,
            // not the parsed values.
            getString(R.string.post_availability_success, product, quantity, selectedUnit, region, availFrom)
        }
        Toast.makeText(requireContext(), successMsg, Toast.LENGTH_LONG).show()

        // Reset form
        resetForm(spinnerCategory, spinnerProduct, spinnerUnit,
            etQuantity, etDistrict, etAvailableFrom, etAvailableTo,
            etNotes, etCustomProduct, tvSelectedProduct, tvSelectedUnit, view)

        // Sync if submitted (not draft)
        if (!isDraft) {
            // The job is tied to the view's lifecycle, so it is cancelled if the view is
            // destroyed. The match check runs after the sync whether it succeeded or failed; a
            // failure only adds a toast.
            viewLifecycleOwner.lifecycleScope.launch {
                val result = SyncManager.syncAfterSave(requireContext())
                result.onFailure {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.sync_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Check for new matches and notify
                NotificationHelper.checkAndNotifyNewMatches(requireContext())
            }
        }
    }

    private fun showDatePicker(editText: TextInputEditText, isStartDate: Boolean) {
        // Opens on the date picked before for this field, otherwise on today.
        val calendar = if (isStartDate) selectedStartDate ?: Calendar.getInstance() else selectedEndDate ?: Calendar.getInstance()

        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val selected = Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) }
                if (isStartDate) {
                    selectedStartDate = selected
                } else {
                    selectedEndDate = selected
                }
                // The text is set only here and cleared in resetForm, which is why savePost can
                // treat a non-empty date text as a picked date.
                editText.setText(sdf.format(selected.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Days before today are disabled in the picker.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }

    /**
     * Clears text and dates, returns the product, the unit and all spinners to their first item
     * and hides the custom field.
     */
    private fun resetForm(
        spinnerCategory: Spinner,
        spinnerProduct: Spinner,
        spinnerUnit: Spinner,
        etQuantity: TextInputEditText,
        etDistrict: TextInputEditText,
        etAvailableFrom: TextInputEditText,
        etAvailableTo: TextInputEditText,
        etNotes: TextInputEditText,
        etCustomProduct: TextInputEditText,
        tvSelectedProduct: TextView,
        tvSelectedUnit: TextView,
        view: View
    ) {
        etQuantity.text?.clear()
        etDistrict.text?.clear()
        etAvailableFrom.text?.clear()
        etAvailableTo.text?.clear()
        etNotes.text?.clear()
        etCustomProduct.text?.clear()
        // With the dates cleared, the next save falls back to 0L until new dates are picked.
        selectedStartDate = null
        selectedEndDate = null
        selectedProduct = ""
        // The unit goes back to the spinner's first item here: setSelection(0) below fires no
        // callback when that item is already selected.
        selectedUnit = spinnerUnit.getItemAtPosition(0).toString()
        isCustomProduct = false
        tvSelectedProduct.text = getString(R.string.post_availability_selected_label, "")
        tvSelectedUnit.text = getString(R.string.post_availability_unit_label, selectedUnit)
        spinnerCategory.setSelection(0)
        spinnerProduct.setSelection(0)
        spinnerUnit.setSelection(0)
        view.findViewById<TextInputLayout>(R.id.til_custom_product).visibility = View.GONE
        // setSelection(0) fires no callback for a product already first, so that selection is
        // reported here.
        spinnerProduct.onItemSelectedListener?.onItemSelected(spinnerProduct, null, 0, 0L)
    }
}
