package mu.lakazagri.sync.model

/**
 * Format de réponse renvoyé par l'API backend (success / message / post).
 */
data class PostResponse(
    val success: Boolean,
    val post: PostDto? = null,
    val message: String? = null
)
