/*
 * Immutable value record of one post giving a product quantity, unit, district and date.
 */
package mu.lakazagri

/**
 * Without arguments, id is 0 and createdAt is the construction time in epoch milliseconds.
 */
data class Post(
    val id: Long = 0,
    val type: String,
    val product: String,
    val quantity: Double,
    val unit: String,
    val district: String,
    val date: String,
    val notes: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
