/*
 * Reply to a broadcast: a success flag and an optional message.
 */
package mu.lakazagri.admin

data class OwnerBroadcastResponse(
    val success: Boolean,
    val message: String? = null,
)
