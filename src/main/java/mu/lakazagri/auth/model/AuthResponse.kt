package mu.lakazagri.auth.model

/**
 * Envelope of every auth endpoint. Tokens come with login and refresh only; error bodies carry
 * success = false and a message.
 */
data class AuthResponse(
    val success: Boolean = false,
    val message: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val user: UserDto? = null
)
