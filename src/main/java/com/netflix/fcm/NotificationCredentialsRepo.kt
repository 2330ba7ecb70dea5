/*
 * Supplies push-messaging credentials, preferring the copy cached in shared preferences under
 * "notifications_config" over the server's. getCredentials starts the local read and the server
 * fetch together, awaits the local result first, and awaits the server result only on a local
 * miss. Every successful fetch rewrites the cached JSON, which readLocalCredentials parses on
 * later calls. A local hit is logged as a PushCredentialsRequested event with status local, a
 * server hit with status remote, and an error status with no data as notFound.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.fcm.data.NotificationConfigRepository
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.StatusWithData
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class NotificationCredentialsRepo(
    private val context: Context,
    private val graphqlApi: GraphQlClient,
    private val clLogger: ClLogger
) {

    suspend fun getCredentials(): FirebaseCredentials? {
        var result: StatusWithData<FirebaseCredentials> = StatusWithData.createErrorNetflixStatusWithData(
            StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
            "Firebase credentials not found"
        )
        // coroutineScope returns only after both async children finish, so even when local
        // credentials win, the server fetch and its cache write complete before getCredentials
        // returns; an exception in either child cancels the other and propagates to the caller.
        coroutineScope {
            val localResultDeferred = async { readLocalCredentials() }
            val remoteResultDeferred = async { fetchAndSaveCredentials() }

            // Local has the highest priority, so we await it first.
            Log.d("nf_NotificationCredentialsRepo", "Awaiting credentials from local storage.")
            result = localResultDeferred.await()
            if (result.data != null) {
                Log.d("nf_NotificationCredentialsRepo", "Using notification credentials from local storage.")
                clLogger.logEvent(PushCredentialsRequested(
                    null,
                    PushCredentialsRequestedStatus.local
                ))
                // This leaves only the lambda; result keeps the local value and reaches the checks
                // below.
                return@coroutineScope
            }

            Log.d("nf_NotificationCredentialsRepo", "Awaiting credentials from server")
            // On a local miss, result takes the server's status, which decides whether notFound is
            // logged below.
            result = remoteResultDeferred.await()
            if (result.data != null) {
                Log.d("nf_NotificationCredentialsRepo", "Using notification credentials from server.")
                clLogger.logEvent(PushCredentialsRequested(
                    null,
                    PushCredentialsRequestedStatus.remote
                ))
            }
        }
        val resultData = result.data
        if (resultData != null) {
            Log.d("nf_NotificationCredentialsRepo", "Returning notification credentials.")
            return resultData
        }

        val error = result.status
        // ErrorDetails carries the status code's numeric value and its enum name.
        if (error.isError()) {
            Log.e("nf_NotificationCredentialsRepo", "Get notification credentials error $error")
            val errorDetails = ErrorDetails(
                error.getStatusCode().getValue().toString(),
                error.getStatusCode().name,
                false,
                null,
                null
            )
            clLogger.logEvent(PushCredentialsRequested(
                errorDetails,
                PushCredentialsRequestedStatus.notFound
            ))
        }
        // A status that is not an error but has no data also ends here, with no event logged.
        return null
    }

    private suspend fun fetchAndSaveCredentials(): StatusWithData<FirebaseCredentials> {
        // Only a response with data is cached, so a failed fetch leaves the previously stored JSON
        // untouched.
        val credentialsResponse = NotificationConfigRepository(graphqlApi).fetchConfig()

        credentialsResponse.data?.let { credResponse ->
            val credentialsJson = JsonUtils.getGson().toJson(credResponse)
            PreferenceUtils.putStringPref(context, "notifications_config", credentialsJson)
            Log.d("nf_NotificationCredentialsRepo", "Saved notification credentials to local storage.")
        }

        return credentialsResponse
    }

    /**
     * Any exception, such as malformed cached JSON, maps to the same not-found error, so a corrupt
     * cache falls through to the server result.
     */
    private fun readLocalCredentials(): StatusWithData<FirebaseCredentials> =
        try {
            val credentials =
                PreferenceUtils.getStringPref(context, "notifications_config", null)
            when {
                // A null or empty preference both count as no cached credentials.
                credentials != null && credentials.length > 0 -> {
                    StatusWithData.createSuccessNetflixStatusWithData(JsonUtils.getGson().fromJson(credentials, FirebaseCredentials::class.java))
                }

                else -> {
                    StatusWithData.createErrorNetflixStatusWithData(
                        StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                        "Firebase credentials not found in local storage"
                    )
                }
            }
        } catch (e: Exception) {
            StatusWithData.createErrorNetflixStatusWithData(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found in local storage"
            )
        }
}
