package mu.lakazagri.sync.model

/**
 * List envelope for broadcasts: a success flag, the broadcast items and an optional message.
 */
data class BroadcastListResponse(
    val success: Boolean,
    val items: List<BroadcastDto>? = null,
    val message: String? = null
)
