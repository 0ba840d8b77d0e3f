/*
 * Contact block of a post; each field defaults to empty.
 */
package mu.lakazagri.sync.model

data class PostContactDto(
    val fullName: String = "",
    val phone: String = "",
    val role: String = "",
    val organization: String = "",
    val region: String = ""
)
