package mu.lakazagri.sync.model

/**
 * Requête envoyée pour créer/mettre à jour une offre.
 */
data class PostRequest(
    val productName: String,
    val isCustomProduct: Boolean = false,
    val quantity: Double,
    val unit: String,
    val region: String,
    val startDateMillis: Long,
    val endDateMillis: Long,
    val notes: String = "",
    val climateTags: List<String> = emptyList(),
    val status: String
)
