package mu.lakazagri.auth.model

/** Login is by phone and role together with the password. */
data class LoginRequest(
    val phone: String,
    val role: String,
    val password: String
)
