/*
 * Request body for the owner login, carrying only the password.
 */
package mu.lakazagri.admin

data class OwnerLoginRequest(
    val password: String,
)
