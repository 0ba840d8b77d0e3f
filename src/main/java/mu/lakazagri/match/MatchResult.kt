/*
 * Holds one pairing of an availability post with a demand post, plus its score, unit-mismatch flag
 * and explanation text.
 */
package mu.lakazagri.match

import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity

/**
 * MatchingEngine fills score from 75 to 100, and hasUnitWarning is true when the two units differ
 * ignoring case.
 */
data class MatchResult(
    val availabilityPost: AvailabilityPostEntity,
    val demandPost: DemandPostEntity,
    val score: Int,
    val hasUnitWarning: Boolean,
    val explanation: String
)
