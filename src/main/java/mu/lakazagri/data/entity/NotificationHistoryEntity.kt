/*
 * Holds one stored notification with its type, title and message.
 */
package mu.lakazagri.data.entity

/**
 * Audience and source default to empty strings, isRead starts false, and createdAt takes the clock
 * at construction.
 */
data class NotificationHistoryEntity(
    val id: Long = 0,
    val type: String,
    val title: String,
    val message: String,
    val roleAudience: String = "",
    val sourceId: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val isRead: Boolean = false
)
