/*
 * Room data-access interface for the catalog_product table, used to fill, list and recategorise
 * the product catalogue.
 */
package mu.lakazagri.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mu.lakazagri.data.entity.CatalogProductEntity

@Dao
interface CatalogProductDao {

    /**
     * REPLACE: a row clashing on a unique key is deleted and this one written, so re-inserting a
     * product overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: CatalogProductEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(products: List<CatalogProductEntity>)

    /**
     * Sorted by category first, then by name inside each category.
     */
    @Query("SELECT * FROM catalog_product ORDER BY category, name ASC")
    fun getAll(): List<CatalogProductEntity>

    /**
     * Matches on name, so every row with that name changes; returns how many did.
     */
    @Query("UPDATE catalog_product SET category = :category WHERE name = :name")
    fun updateCategoryByName(name: String, category: String): Int

    @Query("SELECT name FROM catalog_product")
    fun getAllNames(): List<String>

    @Query("SELECT COUNT(*) FROM catalog_product")
    fun count(): Int
}
