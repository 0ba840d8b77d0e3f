/*
 * One country group, with its id and country name, from GroupListResponse items.
 */
package mu.lakazagri.group

data class CountryGroupDto(
    val id: String,
    val countryName: String
)
