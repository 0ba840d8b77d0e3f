/*
 * Plain string constants for climate practice categories, with NO_CATEGORY as an explicit code
 * rather than null.
 */
package mu.lakazagri.data

object ClimateCategory {
    const val ORGANIC = "ORGANIC"
    const val AGROFORESTRY = "AGROFORESTRY"
    const val SOIL_REGENERATIVE = "SOIL_REGENERATIVE"
    const val CARBON_NEUTRAL = "CARBON_NEUTRAL"
    const val WATER_EFFICIENT = "WATER_EFFICIENT"
    const val BIODIVERSITY_FRIENDLY = "BIODIVERSITY_FRIENDLY"
    const val LOCAL = "LOCAL"
    const val NO_CATEGORY = "NO_CATEGORY"
}
