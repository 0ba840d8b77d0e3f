package mu.lakazagri.match

import android.content.Context
import mu.lakazagri.data.PostStatus
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.data.repository.UserProfileRepository

/**
 * Offline matching engine working on local data only.
 *
 * A match candidate is formed when:
 * - product names match (case-insensitive)
 * - both sides provide date ranges and those ranges overlap
 *
 * If units differ, we still allow a match but add a warning.
 */
object MatchingEngine {

    /**
     * The weights add up to 100: 75 + 10 + 10 + 5.
     */
    private const val SCORE_PRODUCT_AND_DATE = 75
    private const val SCORE_UNIT_MATCH = 10
    private const val SCORE_REGION_MATCH = 10
    private const val SCORE_RECENCY = 5

    /**
     * This is 604,800,000 ms.
     */
    private const val SEVEN_DAYS_MS = 7L * 24 * 60 * 60 * 1000

    fun computeMatches(
        availabilities: List<AvailabilityPostEntity>,
        demands: List<DemandPostEntity>
    ): List<MatchResult> {
        val now = System.currentTimeMillis()
        val results = ArrayList<MatchResult>()

        // Every availability/demand pair is checked, so the cost is availabilities × demands, with
        // at most one result per pair.
        for (avail in availabilities) {
            for (demand in demands) {
                val result = tryMatch(avail, demand, now) ?: continue
                results.add(result)
            }
        }

        // The sort is stable, so pairs with equal scores keep their availability-then-demand
        // order.
        return results.sortedByDescending { it.score }
    }

    /**
     * Matches between the lists that SyncManager pulls for the signed-in role: a farmer's own
     * active availability with others' active demands, a buyer's own active demands with others'
     * active availability, any other role others' availability with others' demands.
     */
    fun computeMatchesForRole(context: Context): List<MatchResult> {
        val availabilityRepo = AvailabilityRepository(context)
        val demandRepo = DemandRepository(context)
        return when (UserProfileRepository(context).getProfile()?.role) {
            "farmer" -> computeMatches(availabilityRepo.getActiveByOwner(), demandRepo.getActiveDemands())
            "buyer" -> computeMatches(availabilityRepo.getActiveBrowse(), demandRepo.getAllByOwner().filter { it.status == PostStatus.ACTIVE })
            else -> computeMatches(availabilityRepo.getActiveBrowse(), demandRepo.getActiveDemands())
        }
    }

    private fun tryMatch(
        avail: AvailabilityPostEntity,
        demand: DemandPostEntity,
        now: Long
    ): MatchResult? {
        if (!avail.productName.equals(demand.productName, ignoreCase = true)) return null

        // Both sides must provide dates (non-zero start and end), and the ranges must overlap.
        val availHasDates = avail.startDateMillis != 0L && avail.endDateMillis != 0L
        val demandHasDates = demand.startDateMillis != 0L && demand.endDateMillis != 0L
        if (!availHasDates || !demandHasDates) return null

        // Both ends are inclusive, so avail 100–200 and demand 200–300 overlap at 200.
        val overlap = !(avail.startDateMillis > demand.endDateMillis || demand.startDateMillis > avail.endDateMillis)
        if (!overlap) return null

        val hasUnitWarning = !avail.unit.equals(demand.unit, ignoreCase = true)

        var score = SCORE_PRODUCT_AND_DATE
        if (!hasUnitWarning) score += SCORE_UNIT_MATCH

        val availRegion = avail.region.trim()
        val demandRegion = demand.region.trim()
        // Two blank regions do not count as a region match.
        if (availRegion.isNotEmpty() && availRegion.equals(demandRegion, ignoreCase = true)) {
            score += SCORE_REGION_MATCH
        }

        val recentCutoff = now - SEVEN_DAYS_MS
        // Strictly newer than the cutoff on either side earns the bonus once.
        if (avail.createdAt > recentCutoff || demand.createdAt > recentCutoff) {
            score += SCORE_RECENCY
        }

        val explanation = if (hasUnitWarning) {
            "Possible match — verify unit/date"
        } else {
            "Possible match — same product and overlapping dates"
        }

        return MatchResult(
            availabilityPost = avail,
            demandPost = demand,
            score = score,
            hasUnitWarning = hasUnitWarning,
            explanation = explanation
        )
    }
}
