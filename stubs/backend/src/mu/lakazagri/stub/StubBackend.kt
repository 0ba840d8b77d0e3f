// Stand-in for the app's backend (not the real server): in-memory, loopback only, for tests and local runs.
package mu.lakazagri.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Serves the app's API under `/api/` on 127.0.0.1. Everything lives in memory and is lost on stop.
 * port 0 picks a free port (read [port] after [start]). Access tokens (user and owner) live
 * [accessTtlMs]; refresh tokens live [refreshTtlMs] and are spent when used.
 */
class StubBackend(
    port: Int = 0,
    ownerPassword: String = DEFAULT_OWNER_PASSWORD,
    var accessTtlMs: Long = DEFAULT_ACCESS_TTL_MS,
    val refreshTtlMs: Long = DEFAULT_REFRESH_TTL_MS,
) {
    private val requestedPort = port
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val lock = Any()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val ownerHash = Crypto.hashPassword(ownerPassword)

    /** Country groups offered at registration: id to country name. */
    val groups = linkedMapOf(
        "GLOBAL" to "Global", "MU" to "Mauritius", "MG" to "Madagascar",
        "RE" to "Réunion", "SC" to "Seychelles", "KM" to "Comoros",
    )
    val users = linkedMapOf<String, User>()
    val posts = linkedMapOf<String, Post>()
    val broadcasts = mutableListOf<Broadcast>()
    /** Open to tests, e.g. to tamper with a stored record and see verify fail. */
    val harvests = linkedMapOf<String, Harvest>()
    private val accessTokens = hashMapOf<String, Session>()
    private val refreshTokens = hashMapOf<String, Session>()
    private val ownerTokens = hashMapOf<String, Session>()

    val port: Int get() = server?.address?.port ?: error("StubBackend not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start() {
        check(server == null) { "already started" }
        val pool = Executors.newFixedThreadPool(4)
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0).apply {
            createContext("/") { handle(it) }
            this.executor = pool
            start()
        }
        executor = pool
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // ── HTTP plumbing ────────────────────────────────────────────────────

    private class Call(
        val method: String, val path: List<String>, val query: Map<String, String>,
        val body: JsonObject, val bearer: String?,
    )

    private class Reply(val status: Int, val body: Any)

    private fun handle(ex: HttpExchange) {
        try {
            val reply = try {
                val uri = ex.requestURI
                val path = uri.rawPath.trim('/').split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
                if (path.firstOrNull() != "api") throw ApiError(404, "Not found")
                val call = Call(
                    ex.requestMethod.uppercase(), path.drop(1), parseQuery(uri.rawQuery), readBody(ex),
                    ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim(),
                )
                synchronized(lock) { route(call) }
            } catch (e: ApiError) {
                Reply(e.status, fail(e.message))
            } catch (e: Exception) {
                Reply(500, fail(e.message ?: "Server error"))
            }
            val bytes = gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            if (reply.status == 401) ex.responseHeaders.add("WWW-Authenticate", "Bearer")
            ex.sendResponseHeaders(reply.status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }

    private fun readBody(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return JsonObject()
        val json = runCatching { JsonParser.parseString(text) }.getOrNull()
        return json?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "Body must be a JSON object")
    }

    private fun JsonObject.str(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.need(key: String): String =
        str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "$key is required")

    private fun JsonObject.num(key: String): Double? =
        get(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }

    private fun ok(vararg pairs: Pair<String, Any?>) = Reply(200, mapOf("success" to true, *pairs))
    private fun created(vararg pairs: Pair<String, Any?>) = Reply(201, mapOf("success" to true, *pairs))
    private fun fail(message: String?) = mapOf("success" to false, "message" to message)

    // ── Routing: one key per method and path shape, with ids as "*" ───────

    private fun route(c: Call): Reply {
        val p = c.path
        val shape = p.mapIndexed { i, s -> if (i == 1 && p[0] in ID_ROOTS) "*" else s }.joinToString("/")
        val id = p.getOrNull(1).orEmpty()
        return when ("${c.method} $shape") {
            "GET health" -> ok("status" to "ok")
            "GET groups" -> ok("items" to groups.map { (id, name) -> mapOf("id" to id, "countryName" to name) })
            "POST auth/register" -> register(c)
            "POST auth/login" -> login(c)
            "GET auth/me" -> ok("user" to userJson(requireUser(c)))
            "POST auth/refresh" -> refresh(c)
            "POST auth/logout" -> logout(c)
            "GET availability", "GET demand" -> listPosts(p[0], c)
            "POST availability", "POST demand" -> savePost(p[0], null, c)
            "PUT availability/*", "PUT demand/*" -> savePost(p[0], id, c)
            "DELETE availability/*", "DELETE demand/*" -> deletePost(p[0], id, c)
            "GET broadcasts" -> listBroadcasts(c)
            "POST owner/login" -> ownerLogin(c)
            "GET owner/me" -> requireOwner(c).let { ok("scope" to "owner") }
            "POST owner/logout" -> { c.bearer?.let(ownerTokens::remove); ok("message" to "Logged out") }
            "GET owner/stats" -> ownerStats(c)
            "GET owner/users" -> ownerUsers(c)
            "POST owner/broadcast" -> ownerBroadcast(c)
            "POST owner/purge" -> ownerPurge(c)
            "POST harvests" -> recordHarvest(c)
            "GET harvests/*" -> Reply(200, harvests[id] ?: throw ApiError(404, "Batch not found"))
            "GET harvests/*/verify" -> verifyHarvest(id)
            else -> throw ApiError(404, "Not found")
        }
    }

    // ── Auth ─────────────────────────────────────────────────────────────

    private fun userJson(u: User) = mapOf(
        "id" to u.id, "fullName" to u.fullName, "phone" to u.phone, "role" to u.role, "groupId" to u.groupId,
        "groupCountry" to groups[u.groupId], "region" to u.region, "organization" to u.organization,
    )

    private fun register(c: Call): Reply {
        val b = c.body
        val phone = b.need("phone")
        val role = b.need("role").lowercase()
        val group = b.need("group")
        val password = b.str("password").orEmpty()
        val fullName = b.need("fullName")
        val region = b.need("region")
        if (password.length < 8) throw ApiError(400, "Password must be at least 8 characters")
        if (group !in groups) throw ApiError(400, "Unknown group: $group")
        if (users.values.any { it.phone == phone && it.role == role }) {
            throw ApiError(409, "An account with this phone and role already exists")
        }
        val user = User(
            UUID.randomUUID().toString(), fullName, phone, role, group, region,
            b.str("organization")?.trim().orEmpty(), Crypto.hashPassword(password), System.currentTimeMillis(),
        )
        users[user.id] = user
        return created("message" to "Account created", "user" to userJson(user))
    }

    private fun login(c: Call): Reply {
        val phone = c.body.str("phone")?.trim()
        val role = c.body.str("role")?.trim()?.lowercase()
        val user = users.values.find { it.phone == phone && it.role == role }
        if (user == null || !Crypto.checkPassword(c.body.str("password").orEmpty(), user.passwordHash)) {
            throw ApiError(401, "Invalid credentials")
        }
        return issueTokens(user)
    }

    private fun issueTokens(user: User): Reply {
        val now = System.currentTimeMillis()
        val refresh = Crypto.token()
        val access = Crypto.token()
        refreshTokens[refresh] = Session(user.id, now + refreshTtlMs)
        accessTokens[access] = Session(user.id, now + accessTtlMs, refresh)
        return ok("accessToken" to access, "refreshToken" to refresh, "user" to userJson(user))
    }

    /** The old refresh token is spent either way; the new pair belongs to the same user. */
    private fun refresh(c: Call): Reply {
        val session = c.body.str("refreshToken")?.let(refreshTokens::remove)
        val user = session?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { users[it.subject] }
            ?: throw ApiError(401, "Invalid or expired refresh token")
        return issueTokens(user)
    }

    private fun logout(c: Call): Reply {
        val refresh = c.body.str("refreshToken")
        if (refresh != null) {
            refreshTokens.remove(refresh)
            accessTokens.values.removeIf { it.refresh == refresh }
        }
        return ok("message" to "Logged out")
    }

    /** Looks the bearer token up in [tokens]; a missing, unknown or expired token is a 401. */
    private fun session(c: Call, tokens: MutableMap<String, Session>): Session {
        val token = c.bearer?.takeIf { it.isNotEmpty() } ?: throw ApiError(401, "Missing access token")
        val session = tokens[token] ?: throw ApiError(401, "Invalid access token")
        if (session.expiresAt <= System.currentTimeMillis()) {
            tokens.remove(token)
            throw ApiError(401, "Access token expired")
        }
        return session
    }

    private fun requireUser(c: Call): User =
        users[session(c, accessTokens).subject] ?: throw ApiError(401, "Invalid access token")

    private fun requireOwner(c: Call) = session(c, ownerTokens)

    // ── Posts ────────────────────────────────────────────────────────────

    private fun postJson(p: Post): Map<String, Any?> {
        val owner = users[p.userId]
        return mapOf(
            "id" to p.id, "userId" to p.userId, "productName" to p.productName,
            "isCustomProduct" to p.isCustomProduct, "quantity" to p.quantity, "unit" to p.unit, "region" to p.region,
            "startDateMillis" to p.startDateMillis, "endDateMillis" to p.endDateMillis, "notes" to p.notes,
            "climateTags" to p.climateTags, "status" to p.status,
            "createdAt" to iso(p.createdAt), "updatedAt" to iso(p.updatedAt),
            "contact" to owner?.let {
                mapOf(
                    "fullName" to it.fullName, "phone" to it.phone, "role" to it.role,
                    "organization" to it.organization, "region" to it.region,
                )
            },
        )
    }

    /** mine=true: the caller's posts, any status. Otherwise everyone's, without drafts and deleted ones. */
    private fun listPosts(kind: String, c: Call): Reply {
        val user = requireUser(c)
        val q = c.query
        val mine = q["mine"].equals("true", ignoreCase = true)
        val found = posts.values.filter { p ->
            p.kind == kind &&
                (if (mine) p.userId == user.id else p.status !in HIDDEN_STATUSES) &&
                q["region"].let { it.isNullOrBlank() || p.region.equals(it, ignoreCase = true) } &&
                q["product"].let { it.isNullOrBlank() || p.productName.contains(it, ignoreCase = true) } &&
                q["status"].let { it.isNullOrBlank() || p.status.equals(it, ignoreCase = true) }
        }.sortedByDescending { it.createdAt }
        val limit = (q["limit"]?.toIntOrNull() ?: 20).coerceIn(1, 100)
        val page = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return ok(
            "items" to found.drop((page - 1) * limit).take(limit).map(::postJson),
            "pagination" to mapOf(
                "page" to page, "limit" to limit, "total" to found.size,
                "pages" to (found.size + limit - 1) / limit,
            ),
        )
    }

    /** Create (id null) or update the caller's own post; an update keeps id, owner and createdAt. */
    private fun savePost(kind: String, id: String?, c: Call): Reply {
        val user = requireUser(c)
        val old = id?.let { ownPost(kind, it, user) }
        val b = c.body
        val now = System.currentTimeMillis()
        val quantity = b.num("quantity") ?: throw ApiError(400, "quantity is required")
        if (quantity < 0) throw ApiError(400, "quantity must not be negative")
        val post = Post(
            id = old?.id ?: UUID.randomUUID().toString(), kind = kind, userId = user.id,
            productName = b.need("productName"), isCustomProduct = b.str("isCustomProduct") == "true",
            quantity = quantity, unit = b.str("unit").orEmpty(),
            region = b.str("region")?.takeIf { it.isNotBlank() } ?: user.region,
            startDateMillis = b.num("startDateMillis")?.toLong() ?: 0, endDateMillis = b.num("endDateMillis")?.toLong() ?: 0,
            notes = b.str("notes").orEmpty(),
            climateTags = (b.get("climateTags") as? JsonArray)?.map { it.asString }.orEmpty(),
            status = b.str("status")?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: "ACTIVE",
            createdAt = old?.createdAt ?: now, updatedAt = now,
        )
        posts[post.id] = post
        return if (old == null) created("post" to postJson(post)) else ok("post" to postJson(post))
    }

    private fun deletePost(kind: String, id: String, c: Call): Reply {
        val post = ownPost(kind, id, requireUser(c))
        posts.remove(id)
        return ok("message" to "Deleted", "post" to postJson(post))
    }

    private fun ownPost(kind: String, id: String, user: User): Post {
        val post = posts[id]?.takeIf { it.kind == kind } ?: throw ApiError(404, "Post not found")
        if (post.userId != user.id) throw ApiError(403, "Not your post")
        return post
    }

    // ── Broadcasts ───────────────────────────────────────────────────────

    /** Broadcasts newer than since (epoch ms) that reach the caller's group and role, oldest first. */
    private fun listBroadcasts(c: Call): Reply {
        val user = requireUser(c)
        val since = c.query["since"]?.toLongOrNull() ?: 0L
        val items = broadcasts.filter {
            it.createdAt > since && (it.groupId == null || it.groupId == user.groupId) &&
                (it.role == null || it.role == user.role)
        }
        return ok("items" to items.map {
            mapOf(
                "id" to it.id, "title" to it.title, "body" to it.body, "audience" to it.audience,
                "groupId" to it.groupId, "role" to it.role, "createdAt" to iso(it.createdAt),
            )
        })
    }

    // ── Owner console ────────────────────────────────────────────────────

    private fun ownerLogin(c: Call): Reply {
        if (!Crypto.checkPassword(c.body.str("password").orEmpty(), ownerHash)) {
            throw ApiError(401, "Invalid owner password")
        }
        val token = Crypto.token()
        ownerTokens[token] = Session("owner", System.currentTimeMillis() + accessTtlMs)
        return ok("accessToken" to token)
    }

    private fun ownerStats(c: Call): Reply {
        requireOwner(c)
        return ok(
            "stats" to mapOf(
                "userCount" to users.size,
                "availabilityCount" to posts.values.count { it.kind == "availability" },
                "demandCount" to posts.values.count { it.kind == "demand" },
                "groupCount" to groups.size,
                "broadcastCount" to broadcasts.size,
            ),
        )
    }

    /** Newest first; search matches name or phone, case-insensitively. */
    private fun ownerUsers(c: Call): Reply {
        requireOwner(c)
        val groupId = c.query["groupId"]?.takeIf { it.isNotBlank() }
        val search = c.query["search"]?.trim().orEmpty()
        val limit = (c.query["limit"]?.toIntOrNull() ?: 100).coerceIn(1, 500)
        val found = users.values
            .filter { groupId == null || it.groupId == groupId }
            .filter { it.fullName.contains(search, ignoreCase = true) || it.phone.contains(search, ignoreCase = true) }
            .sortedByDescending { it.createdAt }.take(limit)
        return ok("users" to found.map {
            mapOf(
                "id" to it.id, "fullName" to it.fullName, "phone" to it.phone, "role" to it.role,
                "groupId" to it.groupId, "groupCountry" to groups[it.groupId].orEmpty(),
                "region" to it.region, "createdAt" to iso(it.createdAt),
            )
        })
    }

    private fun ownerBroadcast(c: Call): Reply {
        requireOwner(c)
        val b = c.body
        // Strictly increasing times, so a client's `since` watermark never skips one.
        val at = maxOf(System.currentTimeMillis(), (broadcasts.lastOrNull()?.createdAt ?: 0) + 1)
        val item = Broadcast(
            UUID.randomUUID().toString(), b.need("title"), b.need("body"),
            b.str("audience")?.takeIf { it.isNotBlank() } ?: "all",
            b.str("groupId")?.takeIf { it.isNotBlank() }, b.str("role")?.takeIf { it.isNotBlank() }, at,
        )
        broadcasts += item
        return created("message" to "Broadcast sent", "id" to item.id)
    }

    /** scope "user": removes the user, their posts and their tokens. */
    private fun ownerPurge(c: Call): Reply {
        requireOwner(c)
        if (c.body.str("scope") != "user") throw ApiError(400, "Unsupported scope")
        val user = users.remove(c.body.need("targetId")) ?: throw ApiError(404, "User not found")
        val gone = posts.values.filter { it.userId == user.id }
        gone.forEach { posts.remove(it.id) }
        accessTokens.values.removeIf { it.subject == user.id }
        refreshTokens.values.removeIf { it.subject == user.id }
        return ok(
            "message" to "User deleted",
            "deleted" to mapOf(
                "users" to 1,
                "availability" to gone.count { it.kind == "availability" },
                "demand" to gone.count { it.kind == "demand" },
            ),
        )
    }

    // ── Harvest records ──────────────────────────────────────────────────

    /** Stores the record once per batch; its transaction id is the hash of its content. */
    private fun recordHarvest(c: Call): Reply {
        requireUser(c)
        val b = c.body
        val batchId = b.need("batchId")
        if (batchId in harvests) throw ApiError(409, "Batch already recorded")
        val quantity = b.num("quantityKg")?.takeIf { it > 0 } ?: throw ApiError(400, "quantityKg must be positive")
        val record = Harvest(
            batchId, b.str("farmerId").orEmpty(), b.str("farmerName").orEmpty(), b.need("produceType"), quantity,
            b.str("harvestDate").orEmpty(), b.str("location").orEmpty(),
            b.str("agroecologicalPractices"), iso(System.currentTimeMillis()),
        )
        val stored = record.copy(blockchainTxId = contentHash(record))
        harvests[batchId] = stored
        return Reply(201, stored)
    }

    /** "0x" + SHA-256 of the record's JSON without its transaction id. */
    fun contentHash(h: Harvest): String = "0x" + Crypto.sha256Hex(gson.toJson(h.copy(blockchainTxId = null)))

    private fun verifyHarvest(batchId: String): Reply {
        val now = iso(System.currentTimeMillis())
        val h = harvests[batchId] ?: return Reply(
            200, mapOf("batchId" to batchId, "isVerified" to false, "message" to "No record for batch $batchId", "verifiedAt" to now),
        )
        val intact = contentHash(h) == h.blockchainTxId
        return Reply(
            200,
            mapOf(
                "batchId" to batchId, "isVerified" to intact, "harvestRecord" to h, "verifiedAt" to now,
                "message" to if (intact) "Record matches transaction ${h.blockchainTxId}" else "Record does not match its transaction id",
            ),
        )
    }

    companion object {
        const val DEFAULT_PORT = 3000
        const val DEFAULT_OWNER_PASSWORD = "lakazagri-owner"
        const val DEFAULT_ACCESS_TTL_MS = 15 * 60 * 1000L
        const val DEFAULT_REFRESH_TTL_MS = 30 * 24 * 60 * 60 * 1000L
        private val ID_ROOTS = setOf("availability", "demand", "harvests")
        private val HIDDEN_STATUSES = setOf("DRAFT", "DELETED")

        /**
         * Settings: --port=N, --owner-password=S, --access-ttl-ms=N (arguments), else the system
         * properties stub.port, stub.ownerPassword, stub.accessTtlMs, else the defaults above.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val opts = args.mapNotNull { a ->
                a.removePrefix("--").split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
            }.toMap()
            fun setting(arg: String, prop: String): String? = opts[arg] ?: System.getProperty(prop)
            val stub = StubBackend(
                port = setting("port", "stub.port")?.toInt() ?: DEFAULT_PORT,
                ownerPassword = setting("owner-password", "stub.ownerPassword") ?: DEFAULT_OWNER_PASSWORD,
                accessTtlMs = setting("access-ttl-ms", "stub.accessTtlMs")?.toLong() ?: DEFAULT_ACCESS_TTL_MS,
            )
            stub.start()
            Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
            println("Stand-in backend (not the real server) listening on ${stub.baseUrl} (API under ${stub.baseUrl}api/)")
        }
    }
}
