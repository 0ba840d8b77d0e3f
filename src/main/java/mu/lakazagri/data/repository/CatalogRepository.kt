/*
 * Wraps the catalog product DAO and reshapes its rows for display. Every read path except getAll
 * normalizes each product's category through ProductCategory and sorts by that category's sort
 * index, then by lowercased name, so category filters and the category list see the same values.
 * Custom products are always filed under OTHER.
 */
package mu.lakazagri.data.repository

import android.content.Context
import mu.lakazagri.data.AppDatabase
import mu.lakazagri.data.ProductCategory
import mu.lakazagri.data.dao.CatalogProductDao
import mu.lakazagri.data.entity.CatalogProductEntity

class CatalogRepository(context: Context) {
    private val dao: CatalogProductDao = AppDatabase.getDatabase(context).catalogProductDao()

    fun getAll(): List<CatalogProductEntity> = dao.getAll()

    fun getAllSortedByCategory(): List<CatalogProductEntity> {
        return dao.getAll()
            .map { it.copy(category = ProductCategory.normalize(it.category)) }
            .sortedWith(
                compareBy<CatalogProductEntity> { ProductCategory.sortIndex(it.category) }
                    .thenBy { it.name.lowercase() }
            )
    }

    fun getCategoriesInUse(): List<String> {
        // "OTHER" is always offered, even when no product uses it yet
        val used = getAllSortedByCategory().map { it.category }.toSet() + "OTHER"
        // Categories come back in ProductCategory.ORDER sequence rather than set order, and a used
        // category missing from ORDER is dropped.
        return ProductCategory.ORDER.filter { it in used }
    }

    fun getByCategory(category: String): List<CatalogProductEntity> {
        // The argument is normalized the same way as the rows, so the equality check compares like
        // with like.
        val normalized = ProductCategory.normalize(category)
        return getAllSortedByCategory().filter { it.category == normalized }
    }

    fun addCustomProduct(name: String): Long {
        val clean = name.trim()
        return dao.insert(
            CatalogProductEntity(
                name = clean,
                category = "OTHER",
                isCustom = true
            )
        )
    }
}
