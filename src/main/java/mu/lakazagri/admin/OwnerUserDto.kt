/*
 * Describes one listed user, where every field except id defaults to an empty string.
 */
package mu.lakazagri.admin

data class OwnerUserDto(
    val id: String,
    val fullName: String = "",
    val phone: String = "",
    val role: String = "",
    val groupId: String = "",
    val groupCountry: String = "",
    val region: String = "",
    val createdAt: String = ""
)
