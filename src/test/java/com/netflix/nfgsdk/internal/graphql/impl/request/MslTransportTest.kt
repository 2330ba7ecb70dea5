/*
 * Runs GraphQL requests through a real Volley queue whose HTTP stack is MSLHttpStack, with an MSL
 * client built from proxy configurations, and checks how failures surface. The server is started
 * when the test instance is built, and each test gets a new one. send() completes a future from
 * the request's listener while it pumps the main looper, and failureOf() unwraps that future's
 * exception down to the StatusCodeError. The proxies made by only() answer just the members they
 * are given, so any other configuration call made by the client fails the test with the member's
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import android.os.Looper
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo.api.http.ByteStringHttpBody
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.net.DefaultNetworkFactory
import com.netflix.mediaclient.service.common.Endpoints
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack
import com.netflix.mediaclient.service.network.ListenerDispatcher
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.msl.client.MslClientFactory
import com.netflix.msl.client.c.ClientConfig
import com.netflix.msl.client.c.DeviceConfig
import com.netflix.msl.client.c.EndpointProvider
import com.netflix.msl.client.d.MslRequester
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture

/**
 * A GraphQL request carried over MSL, its failures mapped to a status: the network agent's Volley queue (MSLHttpStack behind the
 * listener dispatcher, over the default network factory) and the MSL client that MslClientFactory
 * builds, against the stand-in server. The platform's MSL agent, which hands the client its
 * configuration and each request its client, comes with the platform; here the test does that part.
 */
@RunWith(RobolectricTestRunner::class)
class MslTransportTest {
    private val server = StandInServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val factory = DefaultNetworkFactory(context)
    /**
     * The dispatcher starts as soon as it is built, so any request added later is processed at
     * once; stop() ends it after each test.
     */
    private val queue = factory.createNetworkDispatcher(
        NoCache(), ListenerDispatcher(context, MSLHttpStack(context, factory, 10_000)), "msl"
    ).apply { start() }

    /**
     * Built from the server's root URL, so the MSL endpoint below resolves to the same server as
     * the GraphQL request.
     */
    private val endpoints = Endpoints(server.url(""))
    /**
     * No answers are given for DeviceConfig, so any call to it throws
     * UnsupportedOperationException.
     */
    private val mslClient = MslClientFactory.create(
        only<DeviceConfig>(),
        only<ClientConfig>(
            "getName" answers { null },
            "getEndpointProvider" answers {
                // openConnection passes args[0] as the URL and args[2] unchanged to the factory,
                // and ignores args[1].
                only<EndpointProvider>(
                    "getEndpoint" answers { endpoints.getMslUrl("/msl/api") },
                    "getPath" answers { "/api" },
                    "openConnection" answers { factory.createConnection(it!![0] as String, null, it[2]) },
                )
            },
        ),
    )

    @After
    fun stop() {
        // The queue is stopped before the server shuts down, so no queued request is left to reach
        // a closed server.
        queue.stop()
        server.shutdown()
    }

    @Test
    fun serverErrorAndDroppedConnectionMapToTheirStatus() {
        // failNext affects only the next request: a 503 reply must map to SERVER_ERROR.
        server.failNext(MockResponse().setResponseCode(503))
        assertEquals(StatusCode.SERVER_ERROR, failureOf(send("{}")))

        // Here the server reads the request and then drops the socket without replying, which must
        // map to NO_CONNECTIVITY.
        server.failNext(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
        assertEquals(StatusCode.NO_CONNECTIVITY, failureOf(send("{}")))
    }

    @Test
    fun edgeRepliesWithoutStatusOrArrayAreStillRead() {
        // An edge array whose entries carry no status still parses, and reads as status 520
        // without throwing.
        val noStatus = MslRequester.parseResponse("""[{"edgemsl-version":"1"},{"payload":{"json":"x"}}]""".toByteArray())
        assertEquals(520, noStatus.status())
        // Bytes that are not a JSON array are read as a 200 reply, with the raw text as its data.
        val notAnArray = MslRequester.parseResponse("plain".toByteArray())
        assertEquals(200, notAnArray.status())
        assertEquals("plain", notAnArray.dataAsString())
    }

    /** Queues the request as the network agent does once the MSL agent has prepared it. */
    private fun send(json: String): CompletableFuture<BufferedSource> {
        // The future carries the listener's callback, which runs on the main looper, back to the
        // test thread.
        val reply = CompletableFuture<BufferedSource>()
        val httpRequest = HttpRequest.Builder(HttpMethod.Post, server.url("/graphql"))
            .addHeader("X-Netflix-Internal-Volley-Priority", "NORMAL")
            .body(ByteStringHttpBody("application/json", json.encodeUtf8()))
            .build()
        val request = NetflixApolloMslVolleyRequest(httpRequest, object : NetflixApolloMslVolleyRequest.MetricsListener {
            override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
                reply.complete(bodySource)
            }

            override fun onError(e: IOException) {
                reply.completeExceptionally(e)
            }
        })
        // The MSL client is set before the request is queued, because the running dispatcher may
        // pick the request up at once.
        request.setMslClient(mslClient)
        queue.add(request)
        // Volley delivers on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Robolectric's main looper runs posted work only when it is idled, so each pass delivers
        // any pending callback and then sleeps 10 ms to let the network thread work. The loop
        // stops once the future is done, or after 10 seconds.
        while (!reply.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return reply
    }

    private fun failureOf(reply: CompletableFuture<BufferedSource>): StatusCode {
        // get() wraps the listener's IOException in an ExecutionException, hence .cause. If the
        // future completed normally, exceptionOrNull() is null and the !! fails the test.
        val error = runCatching { reply.get() }.exceptionOrNull()!!.cause as IOException
        // The IOException's own cause is the StatusCodeError that carries the mapped status.
        return (error.cause as StatusCodeError).statusCode
    }

    /**
     * Pairs a member name with its answer, for only() below.
     */
    private infix fun String.answers(answer: (Array<Any?>?) -> Any?) = this to answer

    /** The configuration the MSL agent hands in, with only the named members the transport calls. */
    private inline fun <reified T> only(vararg answers: Pair<String, (Array<Any?>?) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val answer = answers.toMap()[method.name] ?: throw UnsupportedOperationException(method.name)
            // The map is looked up by method name only, so overloads share an answer, and with
            // duplicate names the last pair wins. args is null for members that take no arguments.
            answer(args)
        } as T
}
