/*
 * Checks how MatchingEngine.computeMatches filters and scores availability posts against demand
 * posts. The have and need builders default to one-kilogram posts in Port Louis whose date spans
 * meet only at millisecond 200. Scores are read off the results in the order they are returned, so
 * the ranked case also checks that the highest score comes first.
 */
package mu.lakazagri

import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.match.MatchingEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MatchingEngineTest {
    private val now = System.currentTimeMillis()
    /**
     * Eight days before now. With both posts created then, the bare pair earns only the 75 for
     * product and dates, while full and ranked each show that one side created now is enough for
     * 100.
     */
    private val old = now - 8L * 86_400_000

    private fun have(product: String, unit: String = "kg", region: String = "Port Louis", from: Long = 100, to: Long = 200, at: Long = old) =
        AvailabilityPostEntity(productName = product, quantity = 1.0, unit = unit, region = region,
            startDateMillis = from, endDateMillis = to, createdAt = at)

    private fun need(product: String, unit: String = "kg", region: String = "Port Louis", from: Long = 200, to: Long = 300, at: Long = old) =
        DemandPostEntity(productName = product, quantity = 1.0, unit = unit, region = region,
            startDateMillis = from, endDateMillis = to, createdAt = at)

    @Test
    fun scoreAddsUnitRegionAndRecencyToProductAndDates() {
        val full = MatchingEngine.computeMatches(listOf(have("Maize", at = now)), listOf(need("maize", "KG", " port louis ")))
        assertEquals(listOf(100), full.map { it.score })
        assertEquals("Possible match — same product and overlapping dates", full.single().explanation)

        // Compared with the 100 of full, losing unit, region and recency costs 25 in all. Ranked
        // shows that region alone is worth 10, since it scores 100 against 90.
        val bare = MatchingEngine.computeMatches(listOf(have("Maize", region = "")), listOf(need("Maize", "bags", "")))
        assertEquals(listOf(75), bare.map { it.score })
        assertTrue(bare.single().hasUnitWarning)
        assertEquals("Possible match — verify unit/date", bare.single().explanation)

        val ranked = MatchingEngine.computeMatches(
            listOf(have("Rice", region = "Curepipe"), have("Rice", from = 300, to = 400)), listOf(need("Rice", at = now)))
        assertEquals(listOf(100, 90), ranked.map { it.score })
        assertEquals(300L, ranked.first().availabilityPost.startDateMillis) // both ends inclusive: 200 and 300 touch
    }

    @Test
    fun otherProductDisjointOrMissingDatesGiveNoMatch() {
        val d = listOf(need("Maize"))
        // Rice differs in product, 199 ends before the need starts at 200, and 301 starts after it
        // ends at 300. A start of 0 counts as a missing date, even though 0..200 would reach 200.
        for (a in listOf(have("Rice"), have("Maize", to = 199), have("Maize", from = 301, to = 400), have("Maize", from = 0))) {
            assertTrue(MatchingEngine.computeMatches(listOf(a), d).isEmpty())
        }
        assertTrue(MatchingEngine.computeMatches(listOf(have("Maize")), listOf(need("Maize", to = 0))).isEmpty())
    }
}
