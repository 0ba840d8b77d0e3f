/*
 * Opens the main activity and navigates to the roadmap destination. Once the fifth phase's
 * description is shown, it checks the screen title and that each of the five phase titles is
 * visible with non-blank text.
 */
package mu.lakazagri

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoadmapTest {
    @Test
    fun roadmapShowsFivePhases() {
        val activity = TestApp.launch()
        TestApp.nav(activity).navigate(R.id.roadmapFragment)
        TestApp.waitUntil { TestApp.shown(activity, R.id.phase5_desc) }
        assertEquals(activity.getString(R.string.more_roadmap), activity.findViewById<TextView>(R.id.title).text.toString())
        val phases = listOf(R.id.phase1_title, R.id.phase2_title, R.id.phase3_title, R.id.phase4_title, R.id.phase5_title)
        assertTrue(phases.all { TestApp.shown(activity, it) && activity.findViewById<TextView>(it).text.isNotBlank() })
    }
}
