/*
 * Body of the groups call: a success flag, optional group items and message.
 */
package mu.lakazagri.group

data class GroupListResponse(
    val success: Boolean,
    val items: List<CountryGroupDto>? = null,
    val message: String? = null
)
