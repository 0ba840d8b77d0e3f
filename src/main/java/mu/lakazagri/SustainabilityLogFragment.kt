/*
 * Collects one sustainability log entry from a form and stores it through
 * SustainabilityLogRepository. onViewCreated looks up the views, binds the category and product
 * spinners, and wires a date picker and a save button. The fields selectedDate and selectedProduct
 * carry state between those callbacks. On save, date and product must be non-empty; then an entity
 * is built from the trimmed text, inserted and confirmed with a toast, and resetForm clears the
 * form.
 */
package mu.lakazagri

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mu.lakazagri.catalog.ProductCategorySpinnerBinding
import mu.lakazagri.data.entity.SustainabilityLogEntity
import mu.lakazagri.data.repository.SustainabilityLogRepository

/**
 * Saved as the product name whenever the spinner binding reports a custom choice, and also handed
 * to the binding as the label for that choice.
 */
private const val OTHER_PRODUCT_LABEL = "Other"

class SustainabilityLogFragment : Fragment() {
    /**
     * Formats the picked day as a two-digit day, the full month name and a four-digit year in the
     * device locale; this text is what gets saved as the date.
     */
    private val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    /**
     * Last day picked, reused to open the picker on that day; null means the picker opens on
     * today.
     */
    private var selectedDate: Calendar? = null
    /**
     * Filled by the spinner binding callback; while blank, saving falls back to the product
     * spinner's current item.
     */
    private var selectedProduct: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sustainability_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val etDate: TextInputEditText = view.findViewById(R.id.et_date)
        val spinnerCategory: Spinner = view.findViewById(R.id.spinner_category)
        val spinnerProduct: Spinner = view.findViewById(R.id.spinner_product)
        val etPesticide: TextInputEditText = view.findViewById(R.id.et_pesticide)
        val etQuantity: TextInputEditText = view.findViewById(R.id.et_quantity)
        val etPractices: TextInputEditText = view.findViewById(R.id.et_practices)
        val etNotes: TextInputEditText = view.findViewById(R.id.et_notes)
        val btnSaveLog: Button = view.findViewById(R.id.btn_save_log)

        ProductCategorySpinnerBinding.bind(
            this,
            spinnerCategory,
            spinnerProduct,
            OTHER_PRODUCT_LABEL
        ) { selection ->
            selectedProduct = if (selection.isCustom) OTHER_PRODUCT_LABEL else selection.productName
        }

        // Disable keyboard for date field
        etDate.isFocusable = false
        etDate.isClickable = true
        // Tapping the field is the only way to fill it, so its text always comes from the picker
        // through sdf.
        etDate.setOnClickListener {
            showDatePicker(etDate)
        }

        // Save button logic
        btnSaveLog.setOnClickListener {
            val dateStr = etDate.text.toString().trim()
            // If the binding has not reported yet, selectedProduct is blank and the spinner's
            // selected item text is used; if nothing is selected the product is empty and the save
            // is refused.
            val product = selectedProduct.ifBlank { spinnerProduct.selectedItem?.toString() ?: "" }
            val pesticide = etPesticide.text.toString().trim()
            val quantity = etQuantity.text.toString().trim()
            val practices = etPractices.text.toString().trim()
            val notes = etNotes.text.toString().trim()

            // Only date and product are checked; pesticide, quantity, practices and notes may be
            // saved as empty strings.
            if (dateStr.isNotEmpty() && product.isNotEmpty()) {
                val log = SustainabilityLogEntity(
                    date = dateStr,
                    product = product,
                    pesticideUsed = pesticide,
                    quantity = quantity,
                    practices = practices,
                    notes = notes
                )
                val repo = SustainabilityLogRepository(requireContext())
                repo.insert(log)

                Toast.makeText(requireContext(), "Sustainability log saved successfully", Toast.LENGTH_LONG).show()
                // Because the form is cleared after the insert, pressing save again on an
                // untouched form is refused for lack of a date.
                resetForm(etDate, etPesticide, etQuantity, etPractices, etNotes, spinnerCategory, spinnerProduct)
            } else {
                Toast.makeText(requireContext(), "Date and Product are required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showDatePicker(editText: TextInputEditText) {
        // Opens on the previously picked day if there is one, otherwise on the current day.
        val calendar = selectedDate ?: Calendar.getInstance()
        val datePicker = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val chosen = Calendar.getInstance()
                // chosen starts as now, so only year, month and day are replaced and the time of
                // day stays current; month is zero-based, as Calendar expects, and is passed
                // through unchanged.
                chosen.set(year, month, dayOfMonth)
                selectedDate = chosen
                editText.setText(sdf.format(chosen.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // ✅ Disallow past dates
        datePicker.datePicker.minDate = System.currentTimeMillis() - 1000
        datePicker.show()
    }

    private fun resetForm(
        etDate: TextInputEditText,
        etPesticide: TextInputEditText,
        etQuantity: TextInputEditText,
        etPractices: TextInputEditText,
        etNotes: TextInputEditText,
        spinnerCategory: Spinner,
        spinnerProduct: Spinner
    ) {
        etDate.text?.clear()
        etPesticide.text?.clear()
        etQuantity.text?.clear()
        etPractices.text?.clear()
        etNotes.text?.clear()
        // Clearing selectedDate makes the next picker open on today again.
        selectedDate = null
        spinnerCategory.setSelection(0)
        spinnerProduct.setSelection(0)
    }
}
