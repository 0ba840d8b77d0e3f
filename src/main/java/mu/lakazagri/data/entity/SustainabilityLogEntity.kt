/*
 * Immutable record of one dated sustainability entry for a product; only date and product must be
 * given, and the rest have defaults.
 */
package mu.lakazagri.data.entity

data class SustainabilityLogEntity(
    val id: Long = 0,
    val date: String,
    val product: String,
    val pesticideUsed: String = "",
    val quantity: String = "",
    val practices: String = "",
    val notes: String = "",
    val timestamp: Long = System.currentTimeMillis()
)
