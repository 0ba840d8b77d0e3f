/*
 * A form for posting a demand for produce: the user picks a category and product (or types a
 * custom one), a unit, quantity, district, a date range and notes, then saves the post as a draft
 * or as an active post. The spinner callbacks and the date picker write shared fragment fields,
 * and savePost reads them along with the text inputs. savePost checks the input, builds a
 * DemandPostEntity, inserts it through DemandRepository and then clears the form with resetForm.
 * For active posts only, it then launches a sync and a match check. The picked dates survive
 * recreation through onSaveInstanceState and are read back in onViewCreated.
 */
package mu.lakazagri

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import mu.lakazagri.catalog.ProductCategorySpinnerBinding
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.notifications.NotificationHelper
import mu.lakazagri.sync.SyncManager

/**
 * Passed to ProductCategorySpinnerBinding as otherProductLabel. When the binding reports isCustom,
 * the custom product field is shown and the typed name is used at save.
 */
private const val OTHER_PRODUCT_LABEL = "Other (specify below)"

class PostDemandFragment : Fragment() {

    /**
     * Product name from the last binding callback; empty until one arrives. When isCustomProduct
     * is true, savePost reads the typed text instead.
     */
    private var selectedProduct = ""
    /**
     * Set by the unit spinner callback or by resetForm; empty until one of them runs, and saved as
     * the unit as it stands.
     */
    private var selectedUnit = ""
    private var isCustomProduct = false
    /**
     * Both dates stay null until the user picks them. savePost turns a null date into 0 millis.
     */
    private var selectedStartDate: Calendar? = null
    private var selectedEndDate: Calendar? = null
    /**
     * Used only for the text shown in the date fields; the stored values are the Calendar millis.
     */
    private val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_post_demand, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ------------------------------------------------------------------ //
        //  Bind views
        // ------------------------------------------------------------------ //
        val spinnerCategory  = view.findViewById<Spinner>(R.id.spinner_category)
        val spinnerProduct   = view.findViewById<Spinner>(R.id.spinner_product)
        val spinnerUnit      = view.findViewById<Spinner>(R.id.spinner_unit)
        val etQuantity       = view.findViewById<TextInputEditText>(R.id.et_quantity)
        val etDistrict       = view.findViewById<TextInputEditText>(R.id.et_district)
        val etNeededFrom     = view.findViewById<TextInputEditText>(R.id.et_needed_from)
        val etNeededBy       = view.findViewById<TextInputEditText>(R.id.et_needed_by)
        val etNotes          = view.findViewById<TextInputEditText>(R.id.et_notes)
        val tilCustomProduct = view.findViewById<TextInputLayout>(R.id.til_custom_product)
        val etCustomProduct  = view.findViewById<TextInputEditText>(R.id.et_custom_product)
        val tvSelectedProduct= view.findViewById<TextView>(R.id.tv_selected_product)
        val tvSelectedUnit   = view.findViewById<TextView>(R.id.tv_selected_unit)
        val btnSaveDraft     = view.findViewById<Button>(R.id.btn_save_draft)
        val btnSubmit        = view.findViewById<Button>(R.id.btn_submit)

        // ------------------------------------------------------------------ //
        //  Category → Product spinners (shared component)
        // ------------------------------------------------------------------ //
        ProductCategorySpinnerBinding.bind(
            fragment = this,
            categorySpinner = spinnerCategory,
            productSpinner = spinnerProduct,
            otherProductLabel = OTHER_PRODUCT_LABEL
        ) { selection ->
            isCustomProduct = selection.isCustom
            // The custom field is shown and hidden together with the custom selection, so a hidden
            // field never holds the name that is used.
            tilCustomProduct.isVisible = selection.isCustom
            selectedProduct = selection.productName
            val displayName = if (selection.isCustom) {
                // The typed custom name is read only at save time, so the label shows a pending
                // text rather than a name.
                getString(R.string.post_availability_custom_pending)
            } else {
                selection.productName
            }
            tvSelectedProduct.text = getString(R.string.post_demand_selected_label, displayName)
        }

        // ------------------------------------------------------------------ //
        //  Unit Spinner
        // ------------------------------------------------------------------ //
        val units = listOf(
            "kg", "g", "lbs", "pieces", "boxes",
            "bunches", "crates", "bags", "dozens", "units"
        )
        // The adapter uses the same units list that the callback indexes, so pos maps straight to
        // units[pos].
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, units).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerUnit.adapter = it
        }
        spinnerUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                selectedUnit = units[pos]
                tvSelectedUnit.text =
                    getString(R.string.post_demand_unit_selected_label, selectedUnit)
            }
            // If nothing is selected, the previous unit is kept.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // ------------------------------------------------------------------ //
        //  Date pickers
        // ------------------------------------------------------------------ //
        etNeededFrom.apply {
            // Not focusable, so no keyboard opens and the text is set only by the picker; a click
            // opens it. Inside apply, this is the edit text.
            isFocusable = false
            isClickable = true
            setOnClickListener { showDatePicker(this, isStartDate = true) }
        }
        etNeededBy.apply {
            isFocusable = false
            isClickable = true
            setOnClickListener { showDatePicker(this, isStartDate = false) }
        }
        // The views restore the date text after a recreate; the picked dates come back from here.
        @Suppress("DEPRECATION")
        savedInstanceState?.let {
            // A missing key gives null, which the nullable cast allows, so the date stays
            // unpicked.
            selectedStartDate = it.getSerializable("selectedStartDate") as Calendar?
            selectedEndDate = it.getSerializable("selectedEndDate") as Calendar?
        }

        // ------------------------------------------------------------------ //
        //  Save as Draft
        // ------------------------------------------------------------------ //
        btnSaveDraft.setOnClickListener {
            // Drafts skip every required-field check except the product name.
            savePost("DRAFT", view, spinnerCategory, spinnerProduct, etQuantity,
                etDistrict, etCustomProduct, etNeededFrom, etNeededBy, etNotes,
                tvSelectedProduct, tvSelectedUnit, spinnerUnit)
        }

        // ------------------------------------------------------------------ //
        //  Submit Post
        // ------------------------------------------------------------------ //
        btnSubmit.setOnClickListener {
            // savePost tests only for "DRAFT", so this status gets the full checks, the date-order
            // check and the sync afterwards.
            savePost("ACTIVE", view, spinnerCategory, spinnerProduct, etQuantity,
                etDistrict, etCustomProduct, etNeededFrom, etNeededBy, etNotes,
                tvSelectedProduct, tvSelectedUnit, spinnerUnit)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Calendar is Serializable, so each picked date, or null, is stored as it is.
        outState.putSerializable("selectedStartDate", selectedStartDate)
        outState.putSerializable("selectedEndDate", selectedEndDate)
    }

    // ---------------------------------------------------------------------- //
    //  Save logic (shared by Draft and Submit)
    // ---------------------------------------------------------------------- //
    private fun savePost(
        status: String,
        view: View,
        spinnerCategory: Spinner,
        spinnerProduct: Spinner,
        etQuantity: TextInputEditText,
        etDistrict: TextInputEditText,
        etCustomProduct: TextInputEditText,
        etNeededFrom: TextInputEditText,
        etNeededBy: TextInputEditText,
        etNotes: TextInputEditText,
        tvSelectedProduct: TextView,
        tvSelectedUnit: TextView,
        spinnerUnit: Spinner
    ) {
        val productName = if (isCustomProduct) {
            // The typed text is trimmed, so a custom name of only spaces counts as empty and is
            // rejected below.
            etCustomProduct.text.toString().trim()
        } else {
            selectedProduct
        }
        val quantity    = etQuantity.text.toString().trim()
        val district    = etDistrict.text.toString().trim()
        val neededFrom  = etNeededFrom.text.toString().trim()
        val neededBy    = etNeededBy.text.toString().trim()
        val notes       = etNotes.text.toString().trim()
        val isDraft     = status == "DRAFT"

        // The product is required even for a draft.
        if (productName.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.toast_fill_required_fields), Toast.LENGTH_SHORT).show()
            return
        }

        // These are checked as text. The date fields hold text only after a pick, so a filled
        // field normally has a matching Calendar.
        if (!isDraft && (quantity.isEmpty() || district.isEmpty() || neededFrom.isEmpty() || neededBy.isEmpty())) {
            Toast.makeText(requireContext(), getString(R.string.toast_fill_required_fields), Toast.LENGTH_SHORT).show()
            return
        }

        // An unpicked date becomes 0. For example, a start on day 10 and an end on day 9 give end
        // < start and are rejected; the same day on both gives equal millis and passes.
        val startDateMillis = selectedStartDate?.timeInMillis ?: 0L
        val endDateMillis = selectedEndDate?.timeInMillis ?: 0L
        // Drafts skip this check, so a saved draft can hold an end before its start, or 0 for
        // either date.
        if (!isDraft && endDateMillis < startDateMillis) {
            Toast.makeText(
                requireContext(),
                getString(R.string.validation_end_before_start),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // An empty quantity, which only a draft can reach, becomes 0.0. "12.5" parses to 12.5,
        // while "2kg" parses to null, shows a toast and returns from savePost, since run is
        // inline.
        val quantityValue = if (quantity.isEmpty()) 0.0 else {
            quantity.toDoubleOrNull() ?: run {
                Toast.makeText(requireContext(), getString(R.string.validation_quantity_invalid), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // The district text is stored as region. The date millis are the values from the pickers,
        // not the display text.
        val post = DemandPostEntity(
            productName  = productName,
            isCustomProduct = isCustomProduct,
            quantity     = quantityValue,
            unit         = selectedUnit,
            region       = district,
            startDateMillis = startDateMillis,
            endDateMillis = endDateMillis,
            notes        = notes,
            status       = status
        )

        // A new repository is made for each save. The insert comes before the toast and the reset.
        DemandRepository(requireContext()).insert(post)

        val toastMsg = if (isDraft) {
            getString(R.string.post_saved_draft, productName)
        } else {
            // The message shows the quantity text as typed, not the parsed value.
            getString(R.string.post_demand_success, productName, quantity, selectedUnit, district)
        }
        Toast.makeText(requireContext(), toastMsg, Toast.LENGTH_LONG).show()

        // Reset form
        resetForm(
            spinnerCategory, spinnerProduct, spinnerUnit,
            etQuantity, etDistrict, etNeededFrom, etNeededBy, etNotes,
            etCustomProduct, tvSelectedProduct, tvSelectedUnit,
            view
        )

        // The sync runs only for active posts. It is launched in the view's lifecycle scope, so it
        // is cancelled if the view is destroyed.
        if (!isDraft) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A failed sync shows a toast. The match check on the next line still runs after
                // it.
                SyncManager.syncAfterSave(requireContext()).onFailure {
                    Toast.makeText(requireContext(), getString(R.string.sync_failed), Toast.LENGTH_SHORT).show()
                }
                NotificationHelper.checkAndNotifyNewMatches(requireContext())
            }
        }
    }

    // ---------------------------------------------------------------------- //
    //  Date Picker Helper
    // ---------------------------------------------------------------------- //
    private fun showDatePicker(editText: TextInputEditText, isStartDate: Boolean) {
        // The dialog opens on the date picked before, or on today if there is none.
        val calendar = if (isStartDate) {
            selectedStartDate ?: Calendar.getInstance()
        } else {
            selectedEndDate ?: Calendar.getInstance()
        }
        val datePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val cal = Calendar.getInstance()
                // Month is zero-based, as DatePickerDialog delivers it. Cleared first, so the date
                // is the start of that day and two fields set to the same day are equal in millis.
                cal.clear()
                cal.set(year, month, day)
                // The date is stored only when the user confirms; a cancelled dialog keeps the
                // earlier value.
                if (isStartDate) {
                    selectedStartDate = cal
                } else {
                    selectedEndDate = cal
                }
                // Setting the text here is what fills the field that savePost checks.
                editText.setText(sdf.format(cal.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The lower bound is one second before now, so today can still be picked and earlier days
        // cannot.
        datePicker.datePicker.minDate = System.currentTimeMillis() - 1000
        datePicker.show()
    }

    // ---------------------------------------------------------------------- //
    //  Reset helper
    // ---------------------------------------------------------------------- //
    private fun resetForm(
        spinnerCategory: Spinner,
        spinnerProduct: Spinner,
        spinnerUnit: Spinner,
        etQuantity: TextInputEditText,
        etDistrict: TextInputEditText,
        etNeededFrom: TextInputEditText,
        etNeededBy: TextInputEditText,
        etNotes: TextInputEditText,
        etCustomProduct: TextInputEditText,
        tvSelectedProduct: TextView,
        tvSelectedUnit: TextView,
        view: View
    ) {
        // The date texts are cleared along with their Calendars below, so the text and the stored
        // dates stay in step.
        etQuantity.text?.clear()
        etDistrict.text?.clear()
        etNeededFrom.text?.clear()
        etNeededBy.text?.clear()
        etNotes.text?.clear()
        etCustomProduct.text?.clear()
        selectedStartDate = null
        selectedEndDate   = null
        // The name is blanked here; the product callback fired at the end of this method may set
        // it again.
        selectedProduct   = ""
        // Set here, as setSelection(0) below fires no callback when the first unit is already
        // selected.
        selectedUnit      = spinnerUnit.getItemAtPosition(0).toString()
        // The custom flag is cleared directly, because setSelection(0) may report nothing.
        isCustomProduct   = false
        tvSelectedProduct.text =
            getString(R.string.post_demand_selected_label, "")
        tvSelectedUnit.text =
            getString(R.string.post_demand_unit_selected_label, selectedUnit)
        // The category is reset before the product, so the product list belongs to the first
        // category when the product is set to index 0.
        spinnerCategory.setSelection(0)
        spinnerProduct.setSelection(0)
        spinnerUnit.setSelection(0)
        // The layout is looked up from the root view because it is not among the parameters.
        view.findViewById<TextInputLayout>(R.id.til_custom_product).isVisible = false
        // setSelection(0) fires no callback for a product already first, so that selection is
        // reported here.
        spinnerProduct.onItemSelectedListener?.onItemSelected(spinnerProduct, null, 0, 0L)
    }
}
