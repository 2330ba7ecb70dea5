package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestType
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import java.io.IOException

/**
 * Volley request that transforms the passed apollo [HttpRequest] into the equivalent Netflix Volley request
 *
 * @param httpRequest used to transmit data
 * @param metricsListener notified of the response or the failure
 */
internal class NetflixApolloMslVolleyRequest(
    private val httpRequest: HttpRequest,
    private val metricsListener: MetricsListener?
) : GraphQLMSLVolleyRequest() {
    interface MetricsListener {
        /**
         * A response was received
         *
         * @param statusCode of the http response
         * @param headers from the response
         * @param bodySource with data from the response
         */
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)

        /**
         * An error occurred when fetching this info
         *
         * @param e which occurred
         */
        fun onError(e: IOException)
    }

    private val userTokensRequested: Boolean

    init {
        for (header in httpRequest.headers) {
            requestHeaders().put(header.name, header.value)
        }

        // True only for a header value of "true" in any letter case; a missing header or any other
        // value gives false.
        userTokensRequested = httpRequest
            .headers
            .firstOrNull { it.name == "X-Netflix-Internal-Request-User-Tokens" }
            ?.value
            ?.toBoolean() ?: false
    }

    override fun logTag() = "nf_NetflixApolloMslVolleyRequest"

    override fun requestType() = RequestType.BROWSE

    override fun usesUserTokens(): Boolean = userTokensRequested

    override fun handleResponse(headers: Map<String, String>, body: String): Any {
        val headerArray = headers
            .map { (name, value) -> HttpHeader(name, value) }

        // Always reported as 200 because handleResponse gets no status code. Failures arrive
        // through onFailure instead. The body string is turned back into a UTF-8 source.
        metricsListener?.onResponse(200, headerArray, body.toResponseBody().source())

        return body
    }

    /**
     * Nothing to do; the listener was already notified in handleResponse.
     */
    override fun onSuccess(result: Any?) {}

    override fun onFailure(status: Status) {
        // A StatusCodeError wrapped in an IOException, which MslHttpEngine turns into an
        // ApolloNetworkException. A null message is replaced with text that includes the code.
        metricsListener?.onError(IOException(StatusCodeError(status.getStatusCode(), status.getDetail() ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.getStatusCode()}")))
    }

    override fun requestBody(): String {
        // A request without a body throws IllegalStateException.
        val body = checkNotNull(httpRequest.body) { "request.body() was null in NetflixApolloVolleyWebClientRequest" }
        val buffer = Buffer()
        body.writeTo(buffer)

        return buffer.readUtf8()
    }

    override fun requestJson(): String {
        // Parses and reserializes the body, so a body that is not a JSON object throws
        // JSONException.
        return JSONObject(requestBody()).toString()
    }

    companion object
}
