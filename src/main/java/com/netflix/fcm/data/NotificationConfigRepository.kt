/*
 * Fetches the current game's Firebase notification settings over GraphQL and turns them into
 * FirebaseCredentials wrapped in a StatusWithData. fetchConfig runs one reused query and branches
 * on the typename of the returned firebaseConfig. Every failure path goes through the companion's
 * fail, which logs the message and builds an error status. Thrown exceptions become error statuses
 * too, except coroutine cancellation, which is passed on.
 */
package com.netflix.fcm.data

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.FirebaseCredentials
import com.netflix.games.internal.StatusWithData
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeError
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import kotlin.coroutines.cancellation.CancellationException

internal class NotificationConfigRepository(private val client: GraphQlClient) {
    /**
     * Built once and reused by every fetchConfig call, since the query takes no variables.
     */
    private val query = NotificationsConfigurationQuery()

    suspend fun fetchConfig(): StatusWithData<FirebaseCredentials> {
        try {
            val response = client.execute(query)
            // Apollo throws here when the response carries errors or no data; the catch below maps
            // that to INTERNAL_ERROR.
            val data = response.dataAssertNoErrors

            // A null at either step leaves configuration null, so __typename is null and the else
            // branch reports "unknown type: null".
            val configuration = data.ngpCurrentGameNotificationsConfiguration?.firebaseConfig
            return when (configuration?.__typename) {
                GetPlayerAuthCodeError.type.name -> {
                    // A matching typename without the onNGPMessaging_FirebaseConfig fragment still
                    // fails, with INTERNAL_ERROR.
                    configuration.onNGPMessaging_FirebaseConfig?.let { firebase ->
                        StatusWithData.createSuccessNetflixStatusWithData(
                            FirebaseCredentials(
                                projectId = firebase.projectInfo.projectId,
                                applicationId = firebase.clientInfo.mobileSdkAppId,
                                apiKey = firebase.clientInfo.currentApiKey,
                                gcmSenderId = firebase.projectInfo.projectNumber
                            )
                        )
                    } ?: fail(StatusCode.INTERNAL_ERROR, "NotificationsConfigurationQuery firebase config is null")
                }
                // toString on a missing error message yields the text "null", so the status
                // message is never absent.
                PreferredLanguageReset.type.name -> {
                    fail(
                        statusCode = StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                        message = configuration.onNGPMessaging_FirebaseConfigNotFoundError?.message.toString()
                    )
                }
                else -> {
                    fail(
                        statusCode = StatusCode.INTERNAL_ERROR,
                        message = "NotificationsConfigurationQuery returned unknown type: ${configuration?.__typename}"
                    )
                }
            }
        } catch (e: CancellationException) {
            // Caught before Exception because cancellation is itself an Exception; turning it into
            // an error status would stop the coroutine's cancellation from propagating.
            throw e
        } catch (e: Exception) {
            // Only ApolloNetworkException maps to NETWORK_ERROR; anything else, including errors
            // thrown by dataAssertNoErrors, becomes INTERNAL_ERROR.
            return fail(
                when (e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> StatusCode.INTERNAL_ERROR
                },
                e.message.toString(),
                e
            )
        }
    }

    companion object {
        /**
         * Logs under one fixed tag, adding the exception when one is given, then wraps the code
         * and message in an error StatusWithData.
         */
        private fun fail(statusCode: StatusCode, message: String, e: Exception? = null): StatusWithData<FirebaseCredentials> {
            if (e != null) {
                Log.error("nf_NotificationConfigurationRequest", e, message)
            } else {
                Log.error("nf_NotificationConfigurationRequest", message)
            }
            return StatusWithData.createErrorNetflixStatusWithData(
                code = statusCode,
                message = message
            )
        }
    }
}
