package mu.lakazagri.auth.model

/**
 * The signed-in user as the backend returns it (login, refresh, me, register). Every field has a
 * default so Gson keeps it when the server leaves it out; groupCountry may be null.
 */
data class UserDto(
    val id: String = "",
    val fullName: String = "",
    val phone: String = "",
    val role: String = "",
    val groupId: String = "",
    val groupCountry: String? = null,
    val region: String = "",
    val organization: String = ""
)
