/*
 * Reply to the owner login; accessToken and message default to null when absent.
 */
package mu.lakazagri.admin

data class OwnerLoginResponse(
    val success: Boolean,
    val accessToken: String? = null,
    val message: String? = null,
)
