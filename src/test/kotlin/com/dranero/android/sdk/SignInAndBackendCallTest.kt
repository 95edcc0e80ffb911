/*
 * Checks SDKOAuth sign-in and Retrofit clients made by the Koin-provided ServiceFactoryDI against
 * servers on the loopback address. Before each test, an HttpServer on a free port answers /ping
 * with 401 when no Authorization header is present and with 200 otherwise, recording every header
 * it sees. NetworkSettings.baseUrl is then pointed at that server and SDKOAuth is initialised.
 * Each test signs in from a Robolectric activity first. The tests then check the tokens the
 * session keeps, the bearer header on a call to BackendStandIn, a single resend after a 401, and
 * the response produced when the server is gone.
 */
package com.dranero.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.microsoft.identity.client.SignInUser
import backend.BackendStandIn
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.Interceptor
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInAndBackendCallTest {

    @get:Rule
    val sdk = SdkKoinRule()

    private lateinit var server: HttpServer
    /**
     * Holds the Authorization header of each /ping request in arrival order, with null where none
     * was sent.
     */
    private val authorizations = mutableListOf<String?>()

    interface PingService {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    interface CartService {
        @GET("carts")
        fun carts(@Query("accountId") accountId: String): Call<ResponseBody>
    }

    @Before
    fun startBackend() {
        // Port 0 lets the system pick a free port, which is read back through server.address. A
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/ping") { exchange ->
                val authorization = exchange.requestHeaders.getFirst("Authorization")
                authorizations += authorization
                val body = if (authorization == null) "" else "pong"
                // For "pong" the length is 4. For the empty 401 body it is 0, which for this
                // server means a chunked response that ends when the body stream is closed.
                exchange.sendResponseHeaders(if (authorization == null) 401 else 200, body.length.toLong().coerceAtLeast(-1))
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        // The trailing slash lets Retrofit resolve the services' relative paths "ping" and "carts"
        // under this base.
        NetworkSettings.baseUrl = "http://${server.address.hostString}:${server.address.port}/"
        SDKOAuth.init(sdk.application)
    }

    @After
    fun stopBackend() {
        server.stop(0)
    }

    private fun signIn(): Pair<String, String> {
        var tokens: Pair<String, String>? = null
        // An activity taken through create, start and resume, so sign-in runs from a live
        // activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The success callback stores the access and ID tokens. The error callback rethrows, so a
        // failed sign-in fails the test.
        SDKOAuth.getInstance().signIn(activity, { access, id -> tokens = access to id }, { throw it })
        // Several idle passes let callbacks posted by earlier callbacks run as well. If sign-in
        // has not finished by then, tokens is still null and the !! throws.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        return tokens!!
    }

    @Test
    fun `the configured user signs in and the session keeps the token`() {
        val (accessToken, idToken) = signIn()

        assertEquals(SignInUser.accessToken, accessToken)
        assertEquals(SignInUser.idToken, idToken)
        assertEquals(SignInUser.accessToken, SDKOAuth.getInstance().accessToken)
        var logged: Boolean? = null
        SDKOAuth.getInstance().isUserLogged({ logged = it }, { throw it })
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(true, logged)
    }

    @Test
    fun `a service call to the backend stand-in carries the signed-in user's token`() {
        signIn()
        val sent = mutableListOf<String?>()
        // A second server, separate from the /ping one, serves the carts call. It is closed in
        // finally even when an assertion fails.
        val backend = BackendStandIn.start()
        try {
            NetworkSettings.baseUrl = backend.baseUrl
            val service = sdk.koin.get<ServiceFactoryDI>()
                .getRetrofit(
                    ServiceFactoryParameters(
                        tag = "test-carts",
                        networkInterceptors = setOf(Interceptor { chain ->
                            sent += chain.request().header("Authorization")
                            // Only records the header, then forwards the request unchanged.
                            chain.proceed(chain.request())
                        })
                    )
                )
                .create(CartService::class.java)

            val response = service.carts("acc-1").execute()

            assertEquals(200, response.code())
            assertTrue(response.body()!!.string().contains("\"carts\""))
            // Exactly one request went out, and it carried the signed-in user's access token as a
            // bearer token.
            assertEquals(listOf("Bearer ${SignInUser.accessToken}"), sent)
        } finally {
            backend.close()
        }
    }

    @Test
    fun `a request refused for want of a token is sent again once with a fresh token`() {
        signIn()
        // The ignore_authorization header is meant to keep the first request free of a token, so
        // the server answers 401 and the client is expected to resend.
        val service = sdk.koin.get<ServiceFactoryDI>()
            .getRetrofit(ServiceFactoryParameters(headers = mapOf("ignore_authorization" to "true")))
            .create(PingService::class.java)

        val response = service.ping().execute()

        assertEquals(200, response.code())
        // Two requests in order: the first without a header, the resend with the bearer token. A
        // third entry would mean more than one resend.
        assertEquals(listOf(null, "Bearer ${SignInUser.accessToken}"), authorizations)
    }

    @Test
    fun `a call that cannot reach the backend comes back as an error response naming the client`() {
        signIn()
        // Stopping the server before the call makes the connection fail.
        server.stop(0)
        val service = sdk.koin.get<ServiceFactoryDI>()
            .getRetrofit(ServiceFactoryParameters(tag = "test-unreachable"))
            .create(PingService::class.java)

        val response = service.ping().execute()

        // The failed connection comes back as a 404 response, not a thrown exception, and its
        // message carries the client's tag.
        assertEquals(404, response.code())
        assertTrue(response.raw().message.contains("TAG: test-unreachable"))
    }
}
