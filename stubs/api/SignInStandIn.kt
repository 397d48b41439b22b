// Stand-in for the identity server behind AppAuth (for the app's tests and start command): an HTTPS
// MockWebServer on localhost that signs a user in against the customer API stand-in's logins,
// answers the authorization request with a code through the app's redirect URI, and issues and
// refreshes tokens at its token endpoint. Each access token it issues becomes a session of the API
// stand-in, so the API knows whose token it is.
package stubs

import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class SignInStandIn(private val api: CustomerApiStandIn) {
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private val server = MockWebServer()
    private val codes = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /**
     * Makes this JVM's HttpsURLConnection (AppAuth's) trust the stand-in. It is done as the app is
     * built, before any library thread (Crashlytics' settings fetch) first asks HttpsURLConnection
     * for its default factory: that lazy first read would otherwise race with this one and replace it.
     */
    init {
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
        )
    }

    /** Starts on localhost. */
    fun start(): HttpUrl {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start()
        return server.url("/")
    }

    fun shutdown() = server.close()

    val authorizationEndpoint get() = server.url("/oauth2/authorize")
    val tokenEndpoint get() = server.url("/oauth2/token")
    val endSessionEndpoint get() = server.url("/oauth2/logout")

    /**
     * What the browser does with the app's authorization request: the user signs in with a
     * username and password, and the answer is the app's redirect URI with a code (or an error).
     */
    fun authorize(authorizationRequestUri: String, username: String, password: String): String {
        val request = authorizationRequestUri.toHttpUrl()
        val redirect = checkNotNull(request.queryParameter("redirect_uri")) { "no redirect_uri" }
        val state = request.queryParameter("state")?.let { "&state=$it" } ?: ""
        val user = synchronized(api.store) { api.store.where("users", "username", username).firstOrNull() }
        if (user == null || user["_password"] != password) return "$redirect?error=access_denied$state"
        val code = UUID.randomUUID().toString()
        codes[code] = username
        return "$redirect?code=$code$state"
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.url.encodedPath
        return when {
            request.method == "POST" && path == tokenEndpoint.encodedPath -> token(form(request.body?.utf8() ?: ""))
            // Any post_logout_redirect_uri is followed, state is not sent back, and issued tokens
            // stay sessions in the API store. OpenID Connect logout, by contrast, requires a
            // registered URI and returns state.
            request.method == "GET" && path == endSessionEndpoint.encodedPath -> {
                val back = request.url.queryParameter("post_logout_redirect_uri")
                if (back == null) MockResponse.Builder().code(200).build()
                else MockResponse.Builder().code(302).setHeader("Location", back).build()
            }
            else -> MockResponse.Builder().code(404).build()
        }
    }

    private fun token(params: Map<String, String>): MockResponse {
        val username = when (params["grant_type"]) {
            "authorization_code" -> params["code"]?.let { codes.remove(it) }
            "refresh_token" -> params["refresh_token"]?.let { refreshTokens.remove(it) }
            else -> return error(400, "unsupported_grant_type")
        } ?: return error(400, "invalid_grant")
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = username
        synchronized(api.store) { api.store.insert("sessions", mapOf("id" to accessToken, "username" to username)) }
        // The answer never holds an id_token, which an OpenID Connect server adds when the openid
        // scope was requested.
        return MockResponse.Builder().code(200).setHeader("Content-Type", "application/json")
            .body("""{"access_token":"$accessToken","token_type":"Bearer","expires_in":3600,"refresh_token":"$refreshToken"}""")
            .build()
    }

    private fun error(code: Int, error: String) = MockResponse.Builder().code(code)
        .setHeader("Content-Type", "application/json").body("""{"error":"$error"}""").build()

    private fun form(body: String): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
}
