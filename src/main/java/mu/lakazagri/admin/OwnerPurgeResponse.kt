/*
 * Reports a purge: success flag, optional per-key deleted counts, and message.
 */
package mu.lakazagri.admin

data class OwnerPurgeResponse(
    val success: Boolean,
    val deleted: Map<String, Int>? = null,
    val message: String? = null
)
