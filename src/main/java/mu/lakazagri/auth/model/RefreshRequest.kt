package mu.lakazagri.auth.model

/** Trades a refresh token for a new token pair; the old refresh token is then spent. */
data class RefreshRequest(
    val refreshToken: String
)
