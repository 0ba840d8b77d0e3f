/*
 * Holds one catalog product; createdAt defaults to the clock reading at construction.
 */
package mu.lakazagri.data.entity

data class CatalogProductEntity(
    val id: Long = 0,
    val name: String,
    val category: String = "OTHER",
    val isCustom: Boolean = false,
    val isActive: Boolean = true,
    val createdAt: Long = System.currentTimeMillis()
)
