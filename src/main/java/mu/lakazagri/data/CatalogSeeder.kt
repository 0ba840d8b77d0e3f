/*
 * Seeds the product catalog with a fixed list of crops, livestock and fish, each tagged with a
 * ProductCategory code. Both entry points do the same work. They read the names already stored,
 * insert the defaults not yet present, and then rewrite the category of each row whose name equals
 * a default. A second call therefore inserts no rows and only repeats the category rewrite.
 */
package mu.lakazagri.data

import android.content.Context
import mu.lakazagri.data.entity.CatalogProductEntity

object CatalogSeeder {

    /**
     * A display name paired with a category code, used only to build the seed list and the
     * category backfill.
     */
    data class DefaultProduct(val name: String, val category: String)

    /**
     * Names here act as match keys, and matching against stored rows ignores case and surrounding
     * spaces. Renaming an entry, for example Maize to Corn, inserts a new row and leaves the old
     * row in place.
     */
    private val DEFAULT_PRODUCTS = listOf(
        DefaultProduct("Maize", ProductCategory.CEREALS),
        DefaultProduct("Green Maize", ProductCategory.CEREALS),
        DefaultProduct("Rice", ProductCategory.CEREALS),
        DefaultProduct("Sorghum", ProductCategory.CEREALS),
        DefaultProduct("Millet", ProductCategory.CEREALS),
        DefaultProduct("Wheat", ProductCategory.CEREALS),
        DefaultProduct("Cassava", ProductCategory.ROOTS_TUBERS),
        DefaultProduct("Yam", ProductCategory.ROOTS_TUBERS),
        DefaultProduct("Taro", ProductCategory.ROOTS_TUBERS),
        DefaultProduct("Potatoes", ProductCategory.ROOTS_TUBERS),
        DefaultProduct("Sweet Potato", ProductCategory.ROOTS_TUBERS),
        DefaultProduct("Dry Beans", ProductCategory.PULSES_OILSEEDS),
        DefaultProduct("Groundnuts", ProductCategory.PULSES_OILSEEDS),
        DefaultProduct("Cowpeas", ProductCategory.PULSES_OILSEEDS),
        DefaultProduct("Soybeans", ProductCategory.PULSES_OILSEEDS),
        DefaultProduct("Sesame", ProductCategory.PULSES_OILSEEDS),
        DefaultProduct("Sunflower", ProductCategory.PULSES_OILSEEDS),
        DefaultProduct("Bell Peppers", ProductCategory.VEGETABLES),
        DefaultProduct("Beetroot", ProductCategory.VEGETABLES),
        DefaultProduct("Broccoli", ProductCategory.VEGETABLES),
        DefaultProduct("Cabbage", ProductCategory.VEGETABLES),
        DefaultProduct("Carrots", ProductCategory.VEGETABLES),
        DefaultProduct("Cauliflower", ProductCategory.VEGETABLES),
        DefaultProduct("Chinese Cabbage", ProductCategory.VEGETABLES),
        DefaultProduct("Cucumbers", ProductCategory.VEGETABLES),
        DefaultProduct("Eggplant", ProductCategory.VEGETABLES),
        DefaultProduct("Green Beans", ProductCategory.VEGETABLES),
        DefaultProduct("Lettuce", ProductCategory.VEGETABLES),
        DefaultProduct("Okra", ProductCategory.VEGETABLES),
        DefaultProduct("Onions", ProductCategory.VEGETABLES),
        DefaultProduct("Pumpkin", ProductCategory.VEGETABLES),
        DefaultProduct("Spinach", ProductCategory.VEGETABLES),
        DefaultProduct("Spring Onions", ProductCategory.VEGETABLES),
        DefaultProduct("Tomatoes", ProductCategory.VEGETABLES),
        DefaultProduct("Watercress", ProductCategory.VEGETABLES),
        DefaultProduct("Zucchini", ProductCategory.VEGETABLES),
        DefaultProduct("Kale", ProductCategory.VEGETABLES),
        DefaultProduct("Amaranth Leaves", ProductCategory.VEGETABLES),
        DefaultProduct("Butternut", ProductCategory.VEGETABLES),
        DefaultProduct("Garden Peas", ProductCategory.VEGETABLES),
        DefaultProduct("Mushrooms", ProductCategory.VEGETABLES),
        DefaultProduct("Avocado", ProductCategory.FRUITS),
        DefaultProduct("Banana", ProductCategory.FRUITS),
        DefaultProduct("Plantain", ProductCategory.FRUITS),
        DefaultProduct("Dragon Fruit", ProductCategory.FRUITS),
        DefaultProduct("Honey Melon", ProductCategory.FRUITS),
        DefaultProduct("Lemon", ProductCategory.FRUITS),
        DefaultProduct("Litchi", ProductCategory.FRUITS),
        DefaultProduct("Mandarin", ProductCategory.FRUITS),
        DefaultProduct("Mango", ProductCategory.FRUITS),
        DefaultProduct("Orange", ProductCategory.FRUITS),
        DefaultProduct("Papaya", ProductCategory.FRUITS),
        DefaultProduct("Passion Fruit", ProductCategory.FRUITS),
        DefaultProduct("Pineapple", ProductCategory.FRUITS),
        DefaultProduct("Watermelon", ProductCategory.FRUITS),
        DefaultProduct("Guava", ProductCategory.FRUITS),
        DefaultProduct("Coconut", ProductCategory.FRUITS),
        DefaultProduct("Chilli", ProductCategory.HERBS_SPICES),
        DefaultProduct("Chives", ProductCategory.HERBS_SPICES),
        DefaultProduct("Coriander", ProductCategory.HERBS_SPICES),
        DefaultProduct("Garlic", ProductCategory.HERBS_SPICES),
        DefaultProduct("Ginger", ProductCategory.HERBS_SPICES),
        DefaultProduct("Herbs & Spices", ProductCategory.HERBS_SPICES),
        DefaultProduct("Coffee", ProductCategory.CASH_CROPS),
        DefaultProduct("Cocoa", ProductCategory.CASH_CROPS),
        DefaultProduct("Tea", ProductCategory.CASH_CROPS),
        DefaultProduct("Cashew", ProductCategory.CASH_CROPS),
        DefaultProduct("Sugarcane", ProductCategory.CASH_CROPS),
        DefaultProduct("Palm Oil", ProductCategory.CASH_CROPS),
        DefaultProduct("Chicken", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Eggs", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Local Beef", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Pork", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Goat", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Sheep", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Milk", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Honey", ProductCategory.LIVESTOCK_DAIRY),
        DefaultProduct("Tilapia", ProductCategory.AQUACULTURE)
    )

    /** Adds any missing default products and refreshes category labels for known names. */
    fun seedIfEmpty(context: Context) {
        // Runs the full seed on every call; whether the table is empty is not checked here.
        seedDefaults(context)
    }

    /**
     * Runs every query synchronously on the calling thread, through the shared database instance.
     */
    fun seedDefaults(context: Context) {
        val db = AppDatabase.getDatabase(context)
        val dao = db.catalogProductDao()

        // Stored names are trimmed and lower-cased, so a row named "  TOMATOES " blocks inserting
        // the default "Tomatoes".
        val existing = dao.getAllNames()
            .map { it.trim().lowercase() }
            .toSet()

        // The list is filtered against the stored set and then de-duplicated on the same
        // normalized key, so a name repeated in DEFAULT_PRODUCTS is still inserted at most once.
        // Example: with stored names {"tomatoes", "okra"}, every default except Tomatoes and Okra
        // becomes a new entity. Each new entity carries only name and category, and its other
        // columns take their defaults.
        val toInsert = DEFAULT_PRODUCTS
            .filter { it.name.trim().lowercase() !in existing }
            .distinctBy { it.name.trim().lowercase() }
            .map { defaultProduct ->
                CatalogProductEntity(
                    name = defaultProduct.name,
                    category = defaultProduct.category
                )
            }

        // Skips the insert call when every default already exists. The backfill that follows
        // always runs for every default. It passes the name exactly as listed, not the normalized
        // key, and overwrites the category on a row with that name on each call.
        if (toInsert.isNotEmpty()) {
            dao.insertAll(toInsert)
        }

        // Backfill category labels on existing rows (same names as defaults).
        DEFAULT_PRODUCTS.forEach { defaultProduct ->
            dao.updateCategoryByName(defaultProduct.name, defaultProduct.category)
        }
    }
}
