/*
 * Exercises SyncManager.syncAll against StubBackend. The test writes to the backend's users, posts
 * and broadcasts maps directly to mimic other devices. Helpers register users without logging in,
 * put server posts, append broadcasts with increasing timestamps, build local availability
 * entities, and run a blocking sync that throws on failure. The first test covers a farmer's
 * pushes (archive, delete, create), pulls of own supply and others' needs, skipped never-synced
 * deletes, two concurrent syncs and one notification per broadcast. The second checks that a
 * failing push step is skipped and what buyers and verifiers pull.
 */
package mu.lakazagri

import android.view.View
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import mu.lakazagri.auth.AuthRepository
import mu.lakazagri.data.entity.AvailabilityPostEntity
import mu.lakazagri.data.entity.DemandPostEntity
import mu.lakazagri.data.repository.AvailabilityRepository
import mu.lakazagri.data.repository.DemandRepository
import mu.lakazagri.data.repository.NotificationRepository
import mu.lakazagri.stub.Broadcast
import mu.lakazagri.stub.Post
import mu.lakazagri.sync.SyncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val day = 86_400_000L
    private val backend get() = TestApp.backend

    private fun register(a: MainActivity, role: String): String = TestApp.newPhone().also { phone ->
        runBlocking { AuthRepository.getInstance(a).register("Name $phone", phone, role, "Port Louis", "", "secret123", "MU").getOrThrow() }
    }

    /** A post made on another device: straight into the stand-in's store. */
    private fun put(kind: String, phone: String, product: String): String = UUID.randomUUID().toString().also { id ->
        val now = System.currentTimeMillis()
        backend.posts[id] = Post(id, kind, backend.users.values.single { it.phone == phone }.id, product, false, 3.0, "kg",
            "Port Louis", now, now + 9 * day, "", emptyList(), "ACTIVE", now, now)
    }

    private fun broadcast(title: String): String = UUID.randomUUID().toString().also { id ->
        val at = maxOf(System.currentTimeMillis(), (backend.broadcasts.lastOrNull()?.createdAt ?: 0) + 1)
        backend.broadcasts += Broadcast(id, title, "Body", "all", null, null, at)
    }


    /**
     * getOrThrow makes a failed sync fail the test with its exception instead of returning a
     * result.
     */
    private fun sync(a: MainActivity) = runBlocking { SyncManager.syncAll(a) }.getOrThrow()

    /**
     * With no remoteId, the entity is one the server has not seen yet, like the posts deleted
     * before their first sync below.
     */
    private fun entity(product: String, remoteId: String? = null): AvailabilityPostEntity {
        val now = System.currentTimeMillis()
        return AvailabilityPostEntity(productName = product, quantity = 4.0, unit = "kg", region = "Port Louis",
            startDateMillis = now, endDateMillis = now + 9 * day, remoteId = remoteId)
    }

    @Test
    fun farmerSyncPushesCreateUpdateDeletePullsOwnSupplyAndOthersNeedsAndEachBroadcastOnce() {
        val a = TestApp.launch()
        val buyer = register(a, "buyer")
        put("demand", buyer, "Beans B")
        put("availability", buyer, "Beans A")
        val first = broadcast("Rain alert")
        val farmer = TestApp.newPhone()
        TestApp.signIn(a, farmer, "farmer")
        val kept = put("availability", farmer, "Beans F")
        val gone = put("availability", farmer, "Beans G")
        sync(a)

        val avail = AvailabilityRepository(a)
        // The farmer's own server posts come back as owned entries. The buyer's availability post
        // must stay out of browse, and the buyer's demand arrives with its contact name.
        assertEquals(setOf("Beans F", "Beans G"), avail.getAllByOwner().map { it.productName }.toSet())
        assertTrue(avail.getActiveBrowse().none { it.productName == "Beans A" })
        assertEquals("Name $buyer", DemandRepository(a).getActiveDemands().single { it.productName == "Beans B" }.contactName)

        avail.archive(avail.getAllByOwner().single { it.remoteId == kept }.id)
        avail.softDelete(avail.getAllByOwner().single { it.remoteId == gone }.id)
        val second = broadcast("Market day")
        // Two changes are pushed: the archive of kept and the delete of gone.
        assertEquals(2, sync(a).availabilityPushed)
        assertEquals("ARCHIVED", backend.posts[kept]?.status)
        assertTrue(gone !in backend.posts)
        // A post deleted before its first sync is never sent.
        avail.softDelete(avail.insert(entity("Beans X")))
        // Two syncs started together: the second waits, so the new post is created once.
        avail.insert(entity("Beans N"))
        // Both syncs run concurrently inside one runBlocking. A sorted result of [0, 1] shows that
        // one sync created Beans N and the other found nothing left to push.
        val pushed = runBlocking { List(2) { async { SyncManager.syncAll(a).getOrThrow().availabilityPushed } }.awaitAll() }
        assertEquals(listOf(0, 1), pushed.sorted())
        assertEquals(listOf("ACTIVE"), TestApp.serverPosts("availability", farmer).filter { it.productName == "Beans N" }.map { it.status })
        assertTrue(TestApp.serverPosts("availability", farmer).none { it.productName == "Beans X" })
        sync(a)
        val stored = NotificationRepository(a).getAll().map { it.sourceId }
        // Both broadcasts were present across several syncs, yet each id must appear exactly once
        // among the stored notifications.
        assertEquals(listOf(1, 1), listOf(first, second).map { id -> stored.count { it == id } })
    }

    @Test
    fun failingStepIsSkippedAndBuyersAndVerifiersPullTheirLists() {
        val a = TestApp.launch()
        val farmer = register(a, "farmer")
        put("availability", farmer, "Cumin F")
        val buyer = TestApp.newPhone()
        TestApp.signIn(a, buyer, "buyer")
        // This remoteId points at no server post, so pushing it fails. The sync still returns
        // success with zero availability pushed and carries on to the demand push.
        AvailabilityRepository(a).insert(entity("Cumin X", remoteId = "no-such-post"))
        val now = System.currentTimeMillis()
        for (product in listOf("Cumin D", "Cumin X")) DemandRepository(a).insert(DemandPostEntity(productName = product,
            quantity = 1.0, unit = "kg", region = "Port Louis", startDateMillis = now, endDateMillis = now + 9 * day))
        // Deleted before its first sync: never sent.
        DemandRepository(a).softDelete(DemandRepository(a).getAllByOwner().single { it.productName == "Cumin X" }.id)

        val r = sync(a)
        assertEquals(listOf(0, 1), listOf(r.availabilityPushed, r.demandPushed))
        assertEquals(listOf("Cumin D"), TestApp.serverPosts("demand", buyer).map { it.productName })
        assertTrue(r.availabilityPulled > 0 && r.demandPulled > 0)
        assertTrue(AvailabilityRepository(a).getActiveBrowse().any { it.productName == "Cumin F" })
        // The buyer's own need must not appear in the buyer's active-demands list.
        assertTrue(DemandRepository(a).getActiveDemands().none { it.productName == "Cumin D" })

        val v = TestApp.launch()
        TestApp.signIn(v, TestApp.newPhone(), "verifier")
        sync(v)
        // A verifier pulls both lists, and the need carries the buyer's default sign-in name,
        // "User <phone>".
        assertTrue(DemandRepository(v).getActiveDemands().any { it.productName == "Cumin D" && it.contactName == "User $buyer" })
        assertTrue(AvailabilityRepository(v).getActiveBrowse().any { it.productName == "Cumin F" })
    }
}
