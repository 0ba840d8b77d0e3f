/*
 * Holds an owner-identity reply: success flag, optional scope and message.
 */
package mu.lakazagri.admin

data class OwnerMeResponse(
    val success: Boolean,
    val scope: String? = null,
    val message: String? = null
)
