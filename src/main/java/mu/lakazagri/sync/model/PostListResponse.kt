package mu.lakazagri.sync.model

/**
 * Format de réponse pour une liste de posts.
 */
data class PostListResponse(
    val success: Boolean,
    val items: List<PostDto>? = null,
    val pagination: PaginationDto? = null,
    val message: String? = null
)
