/*
 * Request body for a broadcast; audience is "all" unless set, and groupId and role are optional.
 */
package mu.lakazagri.admin

data class OwnerBroadcastRequest(
    val title: String,
    val body: String,
    val audience: String = "all",
    val groupId: String? = null,
    val role: String? = null,
)
