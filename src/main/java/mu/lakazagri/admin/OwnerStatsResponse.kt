/*
 * Wraps an optional stats payload with a success flag and message.
 */
package mu.lakazagri.admin

data class OwnerStatsResponse(
    val success: Boolean,
    val stats: OwnerStatsDto? = null,
    val message: String? = null
)
