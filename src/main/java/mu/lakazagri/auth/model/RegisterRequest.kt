package mu.lakazagri.auth.model

/** New account; group holds the id of the chosen country group. */
data class RegisterRequest(
    val fullName: String,
    val phone: String,
    val role: String,
    val group: String,
    val region: String,
    val organization: String = "",
    val password: String
)
