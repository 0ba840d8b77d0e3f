/*
 * Wraps an optional user list with a success flag and message.
 */
package mu.lakazagri.admin

data class OwnerUsersResponse(
    val success: Boolean,
    val users: List<OwnerUserDto>? = null,
    val message: String? = null
)
