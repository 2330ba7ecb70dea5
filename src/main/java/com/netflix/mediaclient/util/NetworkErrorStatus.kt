package com.netflix.mediaclient.util

import com.apollographql.apollo.exception.ApolloNetworkException
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic

object NetworkErrorStatus {
    /**
     * This method is used to retrieve the status of a Volley error. It examines the type of error
     * and wraps a corresponding status code, together with the error itself.
     *
     * @param error The Volley error for which the status is to be retrieved.
     * @param defaultReasonCode The status code to be used if no specific status code can be determined from the error or its causes.
     * @return The status corresponding to the given error.
     */
    @JvmStatic
    fun getStatus(error: VolleyError, defaultReasonCode: StatusCode): NetflixStatus {
        // The first matching branch wins, so if one listed type extends another, the earlier
        // branch decides.
        val statusCode = when (error) {
            is ParsingException -> ParsingException.statusCodeOf(error.message)
            is ParseException -> StatusCode.RESPONSE_PARSE_ERROR
            is ServerError -> StatusCode.SERVER_ERROR
            is NoConnectionError -> StatusCode.NO_CONNECTIVITY
            is StatusCodeError -> error.statusCode
            else -> statusFromCause(error) ?: defaultReasonCode
        }
        Log.d("nf_volleyutils", "getStatus statusCode: $statusCode")
        val ex = NetflixStatus(statusCode)
        ex.setCauseFromVolleyError(error)
        return ex
    }

    /**
     * This method is used to extract a status code from the cause of a VolleyError.
     * It first checks if the cause is an UnknownHostException, ConnectException, or SocketTimeoutException,
     * and returns a corresponding status code. If the cause is not one of these exceptions, it goes one level deeper
     * and checks the same. If still not found, it returns null, which means that the status code could not be determined from the error's cause.
     *
     * @param error The VolleyError for which the status code is to be extracted.
     * @return The status code corresponding to the given error's cause, or null if it could not be determined.
     */
    @JvmStatic
    fun statusFromCause(error: VolleyError): StatusCode? {
        // Only two levels are checked, and the direct cause wins if both match. For example, a
        // wrapper around an UnknownHostException maps to NET_UNKNOWN_HOST_EXCEPTION, but a
        // third-level cause is ignored.
        return statusFromException(error.cause) ?: statusFromException(error.cause?.cause)
    }

    private fun statusFromException(throwable: Throwable?): StatusCode? {
        // Subclasses of these exceptions match too, and a null throwable yields null.
        return when (throwable) {
            is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
            is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
            is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
            else -> null
        }
    }

    /**
     * This method is used to retrieve the status code of an ApolloNetworkException. If the platform cause is an
     * IOException caused by a StatusCodeError, it returns the status code from the StatusCodeError.
     * If that status code is null or there is no such StatusCodeError, it returns StatusCode.NET_GENERAL_NETWORK_ERROR.
     *
     * @param error The ApolloNetworkException for which the status code is to be retrieved.
     * @return The status code corresponding to the given ApolloNetworkException.
     */
    fun apolloStatus(error: ApolloNetworkException): StatusCode {
        // The actual error is the cause of the platform IOException
        return when (val cause = (error.platformCause as? IOException)?.cause) {
            is StatusCodeError -> cause.statusCode
            else -> null
        } ?: StatusCode.NET_GENERAL_NETWORK_ERROR
    }
}
