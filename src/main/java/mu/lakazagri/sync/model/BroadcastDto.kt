package mu.lakazagri.sync.model

/** A broadcast for an audience, optionally narrowed to a group or a role. */
data class BroadcastDto(
    val id: String,
    val title: String,
    val body: String,
    val audience: String,
    val groupId: String? = null,
    val role: String? = null,
    val createdAt: String
)
