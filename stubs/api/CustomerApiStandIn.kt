// Stand-in for the utility's customer API (for the app's tests and start command): a MockWebServer
// on localhost with a Dispatcher of its own that serves every route the app's Retrofit services
// declare, from an in-memory Store seeded from stubs/api/seed.json.
package stubs

import java.io.File
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.Buffer

/**
 * Start it, point the app's base URL at [start]'s answer, and stop it with [shutdown]. Routes that
 * the app sends without signing in (sessions, sign-up, forgot-login, person look-up by its three
 * keys, static content) are open; every other route needs an Authorization bearer token, and any
 * non-empty one is accepted. "me"/"current" and the user behind a request are the user of the
 * session whose id is the token, else the user of the latest session created, else the seed's
 * defaultUser.
 */
class CustomerApiStandIn(private val seed: File = File(System.getProperty("stubs.seed") ?: "stubs/api/seed.json")) {
    val store = Store()
    private var server: MockWebServer? = null
    private val routes = Routes.all()

    init {
        store.load(seed)
    }

    /** Starts on localhost ([port] 0 picks a free one) and answers the base URL, ending in "/". */
    fun start(port: Int = 0): HttpUrl {
        check(server == null) { "already started" }
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        s.start(port)
        server = s
        return s.url("/")
    }

    val url: HttpUrl get() = checkNotNull(server) { "not started" }.url("/")

    fun shutdown() {
        server?.close()
        server = null
    }

    /** Drops every change and loads the seed again. */
    fun reset() = synchronized(store) { store.load(seed) }

    private fun handle(request: RecordedRequest): MockResponse {
        val reply = synchronized(store) {
            try {
                route(request).also { it.render() }
            } catch (e: ApiError) {
                Reply.error(e.code, e.message ?: "").also { it.render() }
            } catch (e: Exception) {
                Reply.error(500, e.toString()).also { it.render() }
            }
        }
        val builder = MockResponse.Builder().code(reply.code)
        reply.headers.forEach { (k, v) -> builder.setHeader(k, v) }
        val bytes = reply.rendered
        if (bytes != null) builder.setHeader("Content-Type", reply.contentType).body(Buffer().write(bytes))
        return builder.build()
    }

    private fun route(request: RecordedRequest): Reply {
        val url = request.url
        val path = url.pathSegments.filter { it.isNotEmpty() }.joinToString("/")
        val matches = routes.mapNotNull { r -> r.match(path)?.let { r to it } }
        if (matches.isEmpty()) throw ApiError(404, "No route for ${request.method} /$path")
        val (route, params) = matches.firstOrNull { it.first.method == request.method }
            ?: throw ApiError(405, "${request.method} is not allowed on /$path")
        val call = Call(this, request.method, url, request.headers, request.body?.utf8() ?: "", params)
        if (!route.open && call.token.isNullOrBlank()) throw ApiError(401, "A bearer token is required")
        return route.handler(call).withSessionCookie(call)
    }

    /**
     * A session (opened by POST auth/sessions, or by the sign-in stand-in's token endpoint) gets
     * its cookie with the first reply that belongs to it, as the utility's web pages expect.
     */
    private fun Reply.withSessionCookie(call: Call): Reply {
        val session = store.all("sessions").firstOrNull { it["_cookieSent"] != true && (it["id"] == call.token || it["id"] == call.createdSession) }
            ?: return this
        session["_cookieSent"] = true
        return Reply(code, json, bytes, contentType, headers + ("Set-Cookie" to "session=${session["id"]}; Path=/; HttpOnly"))
    }
}

/** Runs the stand-in until the process is stopped: `main [port]` prints the base URL. */
fun main(args: Array<String>) {
    val standIn = CustomerApiStandIn()
    val url = standIn.start(args.firstOrNull()?.toInt() ?: 0)
    println("Customer API stand-in at $url")
    Runtime.getRuntime().addShutdownHook(Thread { standIn.shutdown() })
    Thread.currentThread().join()
}

/** An answer with a status code; every error answers {"errors":[{status, title, detail}]}. */
internal class ApiError(val code: Int, message: String) : RuntimeException(message)

internal class Reply(
    val code: Int,
    val json: Any? = null,
    val bytes: ByteArray? = null,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
) {
    var rendered: ByteArray? = null
        private set

    /** Serialises while the store is locked, since [json] may hold live records. */
    fun render() {
        rendered = bytes ?: json?.let { Json.write(it).toByteArray() }
    }

    companion object {
        private val titles = mapOf(
            400 to "Bad Request", 401 to "Unauthorized", 403 to "Forbidden", 404 to "Not Found",
            405 to "Method Not Allowed", 409 to "Conflict", 422 to "Unprocessable Entity", 500 to "Internal Server Error",
        )

        fun ok(json: Any) = Reply(200, json)
        fun created(json: Any) = Reply(201, json)
        fun noContent() = Reply(204)
        fun error(code: Int, detail: String) = Reply(
            code,
            mapOf("errors" to listOf(mapOf("status" to code.toString(), "title" to (titles[code] ?: "Error"), "detail" to detail))),
        )
    }
}

internal class Route(val method: String, pattern: String, val open: Boolean, val handler: (Call) -> Reply) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex("^" + pattern.trim('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "$")

    fun match(path: String): Map<String, String>? =
        regex.find(path)?.let { m -> names.withIndex().associate { (i, n) -> n to m.groupValues[i + 1] } }
}

/** One request as the handlers see it. */
internal class Call(
    val standIn: CustomerApiStandIn,
    val method: String,
    val url: HttpUrl,
    val headers: Headers,
    val bodyText: String,
    val params: Map<String, String>,
) {
    val store get() = standIn.store
    val render = Render(standIn.store)

    /** The id of a session this request opened, if any. */
    var createdSession: String? = null
    val base: HttpUrl get() = url.resolve("/")!!
    val token: String? get() = headers["Authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    fun path(name: String): String = params.getValue(name)
    fun query(name: String): String? = url.queryParameter(name)
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull().filter { it.isNotEmpty() }

    /** The JSON body as an object; anything else is a 422. */
    fun body(): Map<String, Any?> {
        if (bodyText.isBlank()) throw ApiError(422, "A JSON body is required")
        val parsed = runCatching { Json.parse(bodyText) }.getOrElse { throw ApiError(422, "The body is not JSON: ${it.message}") }
        @Suppress("UNCHECKED_CAST")
        return parsed as? Map<String, Any?> ?: throw ApiError(422, "The body is not a JSON object")
    }

    /** An application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> {
        val fake = HttpUrl.Builder().scheme("http").host("localhost").encodedQuery(bodyText.replace("+", "%20")).build()
        return fake.queryParameterNames.associateWith { fake.queryParameter(it) ?: "" }
    }

    /** The signed-in user: see [CustomerApiStandIn]. */
    fun currentUser(): Rec {
        val sessions = store.all("sessions")
        val session = sessions.firstOrNull { it["id"] == token } ?: sessions.lastOrNull()
        val username = session?.get("username") as String? ?: store.defaultUser
        return store.all("users").firstOrNull { it["username"] == username } ?: throw ApiError(401, "No signed-in user")
    }

    /** The signed-in user's person, or 403 for a login not yet linked to one. */
    fun currentPerson(): Rec =
        store.get("persons", currentUser()["person"] as String?) ?: throw ApiError(403, "The signed-in user is not linked to a person")

    fun need(table: String, id: String?, what: String = table): Rec =
        store.get(table, id) ?: throw ApiError(404, "No $what with id $id")
}

/** Reading a parsed JSON object, with a 422 for a missing or mistyped field. */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.obj(key: String): MutableMap<String, Any?> =
    (this[key] ?: throw ApiError(422, "$key is required")) as? MutableMap<String, Any?>
        ?: throw ApiError(422, "$key must be an object")

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.optObj(key: String): MutableMap<String, Any?>? =
    this[key]?.let { it as? MutableMap<String, Any?> ?: throw ApiError(422, "$key must be an object") }

internal fun Map<String, Any?>.str(key: String): String =
    optStr(key)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "$key is required")

internal fun Map<String, Any?>.optStr(key: String): String? = when (val v = this[key]) {
    null -> null
    is String -> v
    is Double -> if (v == Math.floor(v)) v.toLong().toString() else v.toString()
    else -> throw ApiError(422, "$key must be a string")
}

internal fun Map<String, Any?>.number(key: String): Double = optNumber(key) ?: throw ApiError(422, "$key is required")

internal fun Map<String, Any?>.optNumber(key: String): Double? = when (val v = this[key]) {
    null -> null
    is Number -> v.toDouble()
    is String -> v.toDoubleOrNull() ?: throw ApiError(422, "$key must be a number")
    else -> throw ApiError(422, "$key must be a number")
}

internal fun Map<String, Any?>.bool(key: String): Boolean = optBool(key) ?: throw ApiError(422, "$key is required")

internal fun Map<String, Any?>.optBool(key: String): Boolean? = when (val v = this[key]) {
    null -> null
    is Boolean -> v
    else -> throw ApiError(422, "$key must be true or false")
}

internal fun Map<String, Any?>.strList(key: String): List<String> =
    (this[key] as? List<*> ?: throw ApiError(422, "$key must be a list"))
        .map { it as? String ?: throw ApiError(422, "$key must hold strings") }
