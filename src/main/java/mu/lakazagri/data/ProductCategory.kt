/*
 * Maps catalog category codes to a display order and to string resources, folding any unknown code
 * into OTHER.
 */
package mu.lakazagri.data

import mu.lakazagri.R

/**
 * Fixed product groups.
 * Codes match [CatalogProductEntity.category]; labels come from strings.xml.
 */
object ProductCategory {
    const val CEREALS = "CEREALS"
    const val ROOTS_TUBERS = "ROOTS_TUBERS"
    const val PULSES_OILSEEDS = "PULSES_OILSEEDS"
    const val VEGETABLES = "VEGETABLES"
    const val FRUITS = "FRUITS"
    const val HERBS_SPICES = "HERBS_SPICES"
    const val CASH_CROPS = "CASH_CROPS"
    const val LIVESTOCK_DAIRY = "LIVESTOCK_DAIRY"
    const val AQUACULTURE = "AQUACULTURE"
    const val OTHER = "OTHER"

    /**
     * Display order, with OTHER last; membership in this list also decides what normalize accepts.
     */
    val ORDER = listOf(
        CEREALS,
        ROOTS_TUBERS,
        PULSES_OILSEEDS,
        VEGETABLES,
        FRUITS,
        HERBS_SPICES,
        CASH_CROPS,
        LIVESTOCK_DAIRY,
        AQUACULTURE,
        OTHER
    )

    /**
     * Any code not listed here, including OTHER itself, gets the catalog_category_other label.
     */
    fun labelResId(code: String): Int = when (code) {
        CEREALS -> R.string.catalog_category_cereals
        ROOTS_TUBERS -> R.string.catalog_category_roots_tubers
        PULSES_OILSEEDS -> R.string.catalog_category_pulses_oilseeds
        VEGETABLES -> R.string.catalog_category_vegetables
        FRUITS -> R.string.catalog_category_fruits
        HERBS_SPICES -> R.string.catalog_category_herbs_spices
        CASH_CROPS -> R.string.catalog_category_cash_crops
        LIVESTOCK_DAIRY -> R.string.catalog_category_livestock_dairy
        AQUACULTURE -> R.string.catalog_category_aquaculture
        else -> R.string.catalog_category_other
    }

    /**
     * Unknown codes get ORDER.size, so they sort after OTHER: sortIndex("CEREALS") is 0,
     * sortIndex("OTHER") is 9, and sortIndex("xyz") is 10.
     */
    fun sortIndex(code: String): Int = ORDER.indexOf(code).takeIf { it >= 0 } ?: ORDER.size

    /**
     * Trims, then requires an exact, case-sensitive match: null and blank give OTHER, " FRUITS "
     * gives FRUITS, and "fruits" gives OTHER.
     */
    fun normalize(code: String?): String {
        val trimmed = code?.trim().orEmpty()
        return if (trimmed in ORDER) trimmed else OTHER
    }
}
