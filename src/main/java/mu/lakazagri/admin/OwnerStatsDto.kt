/*
 * Five counters, each defaulting to zero when not passed in.
 */
package mu.lakazagri.admin

data class OwnerStatsDto(
    val userCount: Int = 0,
    val availabilityCount: Int = 0,
    val demandCount: Int = 0,
    val groupCount: Int = 0,
    val broadcastCount: Int = 0
)
