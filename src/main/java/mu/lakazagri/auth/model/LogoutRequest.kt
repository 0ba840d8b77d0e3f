package mu.lakazagri.auth.model

/** Revokes the session that this refresh token belongs to. */
data class LogoutRequest(
    val refreshToken: String
)
