package mu.lakazagri.sync.model

/**
 * Représente un post (offre) venant du backend Lakaz'Agri.
 */
data class PostDto(
    val id: String,
    val userId: String,

    val productName: String,
    val isCustomProduct: Boolean = false,

    val quantity: Double,
    val unit: String,
    val region: String,

    /**
     * Dates au format epoch millis.
     */
    val startDateMillis: Long,
    val endDateMillis: Long,

    val notes: String = "",
    val climateTags: List<String> = emptyList(),

    val status: String,

    val createdAt: String? = null,
    val updatedAt: String? = null,

    // Optionnel : informations de contact
    val contact: PostContactDto? = null
)
