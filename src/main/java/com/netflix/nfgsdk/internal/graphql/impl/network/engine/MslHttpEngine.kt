/*
 * Connects Apollo's suspending HttpEngine to DataRequestSender's callback-based request queue.
 * execute wraps the Apollo request in a NetflixApolloMslVolleyRequest and enqueues it. It then
 * suspends until the listener resumes the coroutine with an HttpResponse or an exception.
 * Cancelling the coroutine cancels the queued volley request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.network.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** [HttpEngine] used to execute graphql operations using Netflix's client */
internal class MslHttpEngine(private val client: DataRequestSender) : HttpEngine {
    override suspend fun execute(request: HttpRequest): HttpResponse =
        suspendCancellableCoroutine { continuation ->
            val response = object : NetflixApolloMslVolleyRequest.MetricsListener {
                override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
                    // A response without a body fails the call with a NullPointerException instead
                    // of producing an empty HttpResponse.
                    if (bodySource == null) {
                        continuation.resumeWithException(
                            NullPointerException("bodySource was null, statusCode = $statusCode")
                        )
                    } else {
                        // The status code comes from the volley request, whose handleResponse
                        // always reports 200, so a failing HTTP status arrives through onError
                        // instead.
                        val result = HttpResponse.Builder(statusCode)
                            .body(bodySource)
                            .addHeaders(headers)
                            .build()

                        continuation.resume(result)
                    }
                }

                override fun onError(e: IOException) {
                    val exception = ApolloNetworkException("Failed to execute GraphQL http network request", e)
                    // an error the transport reports after the response has resumed the call is dropped
                    if (continuation.isActive) continuation.resumeWithException(exception)
                }
            }

            val apolloVolleyRequest =
                NetflixApolloMslVolleyRequest(request, response)
            val result = client.addDataRequest(apolloVolleyRequest)

            // A false return means the request never entered the queue and no callback will
            // arrive, so the listener is called directly to fail the call with an
            // ApolloNetworkException wrapping this IOException.
            if (!result) {
                response.onError(IOException("Could not add to queue, likely sending when profile not ready?"))
            }

            // Registered after enqueueing; if the caller is cancelled while waiting, the queued
            // volley request is cancelled too.
            continuation.invokeOnCancellation { apolloVolleyRequest.cancel() }
        }

    /**
     * Nothing to release here; the sender belongs to the caller.
     */
    override fun dispose() {}
}
