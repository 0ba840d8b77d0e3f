/*
 * Connects a category spinner to a product spinner, so that picking a category rebuilds the
 * product list and each change reports a Selection to the callback. Products are read from the
 * repository once, when bind runs, and grouped by category code. The category list follows
 * ProductCategory.ORDER. The product lists come from productNamesFor. Both listeners turn a
 * spinner position back into data by indexing those same lists.
 */
package mu.lakazagri.catalog

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import mu.lakazagri.data.ProductCategory
import mu.lakazagri.data.entity.CatalogProductEntity
import mu.lakazagri.data.repository.CatalogRepository

/**
 * Two-level product picker: category spinner first, then product spinner filtered
 * to that category. Both lists are backed by CatalogRepository.
 *
 * Special rule: if there are no products for a category, only "Other" appears
 * in the product spinner. The OTHER category lists its products followed by "Other".
 */
object ProductCategorySpinnerBinding {

    /**
     * category holds the category code, not its display label. When isCustom is true, productName
     * is empty.
     */
    data class Selection(
        val productName: String,
        val isCustom: Boolean,
        val category: String
    )

    fun bind(
        fragment: Fragment,
        categorySpinner: Spinner,
        productSpinner: Spinner,
        otherProductLabel: String,
        onSelectionChanged: (Selection) -> Unit
    ) {
        /**
         * requireContext throws if the fragment is not attached, so bind must run while it is
         * attached.
         */
        val context = fragment.requireContext()
        val repo = CatalogRepository(context)

        /**
         * This is a snapshot: later repository changes are not shown until bind is called again.
         */
        val productsByCategory = repo.getAllSortedByCategory().groupBy { it.category }

        // Categories that actually have products (always include OTHER so "Other" is always visible)
        val categories = ProductCategory.ORDER.filter { code ->
            code == "OTHER" || !productsByCategory[code].isNullOrEmpty()
        }

        fun buildCategoryAdapter(): ArrayAdapter<String> {
            // Labels keep the order of categories, so spinner position i always means
            // categories[i].
            val labels = categories.map { code ->
                context.getString(ProductCategory.labelResId(code))
            }
            return ArrayAdapter(context, android.R.layout.simple_spinner_item, labels).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }

        /**
         * For example, OTHER with products A and B gives [A, B, Other], and a category with none
         * gives [Other].
         */
        fun productNamesFor(categoryCode: String): List<String> {
            val names = productsByCategory[categoryCode].orEmpty().map { it.name }
            return if (categoryCode == "OTHER") {
                names + otherProductLabel
            } else {
                names.ifEmpty { listOf(otherProductLabel) }
            }
        }

        fun emitSelection(categoryCode: String, productName: String) {
            // A pick counts as custom only when its text equals otherProductLabel exactly.
            val isCustom = productName == otherProductLabel
            onSelectionChanged(
                Selection(
                    productName = if (isCustom) "" else productName,
                    isCustom = isCustom,
                    category = categoryCode
                )
            )
        }

        fun bindProducts(
            categoryCode: String,
            selectFirst: Boolean = true
        ) {
            val productNames = productNamesFor(categoryCode)
            val adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                productNames
            ).also { it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            productSpinner.adapter = adapter
            // Emitting here sends the callback a fresh selection as soon as the category changes,
            // without waiting for the product listener.
            if (selectFirst && productNames.isNotEmpty()) {
                productSpinner.setSelection(0)
                emitSelection(categoryCode, productNames[0])
            }
        }

        categorySpinner.adapter = buildCategoryAdapter()
        categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, i: Int, id: Long) {
                // An out-of-range position falls back to OTHER.
                val code = categories.getOrElse(i) { "OTHER" }
                bindProducts(code)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        productSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, i: Int, id: Long) {
                // selectedItemPosition can be -1 when nothing is selected, so it is clamped to the
                // first category.
                val category = categories.getOrElse(
                    categorySpinner.selectedItemPosition.coerceAtLeast(0)
                ) { "OTHER" }
                // The list is rebuilt rather than read from the adapter. It matches because
                // productsByCategory never changes after bind.
                val productList = productNamesFor(category)
                if (i >= 0 && i < productList.size) {
                    emitSelection(category, productList[i])
                } else {
                    emitSelection(category, otherProductLabel)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        /**
         * The first category is selected and bound directly, so the callback gets a starting
         * Selection.
         */
        if (categories.isNotEmpty()) {
            categorySpinner.setSelection(0)
            bindProducts(categories[0])
        }
    }
}
