package com.netflix.fcm.data

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.NotificationConfig
import com.netflix.games.internal.SdkResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationsConfigurationError
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationsFirebaseConfiguration

/**
 * Fetches the notification configuration over GraphQL. Exceptions thrown while fetching are
 * returned as failures instead of being propagated.
 */
class NotificationConfigRepository(private val client: GraphQlClient) {
    private val query = NotificationsConfigurationQuery()

    suspend fun fetchConfig(): SdkResult<NotificationConfig> {
        try {
            val response = client.execute(query)
            // Errors in the response make Apollo throw here, so they are reported through the
            // catch below as INTERNAL_ERROR.
            val data = response.dataAssertNoErrors()

            // Branches on the GraphQL typename. Null data or configuration falls to the else
            // branch, which logs the type as "null".
            return when (data?.notifications?.configuration?.typename) {
                NotificationsFirebaseConfiguration.type.name -> {
                    // The typename can match Firebase while the firebase field is still null. That
                    // case becomes INTERNAL_ERROR rather than a crash.
                    data.notifications.configuration.firebase?.let { firebase ->
                        SdkResult.success(
                            NotificationConfig(
                                androidProjectId = firebase.app.projectId,
                                androidAppId = firebase.app.appId,
                                androidApiKey = firebase.credentials.apiKey,
                                androidMessagingSenderId = firebase.credentials.senderId
                            )
                        )
                    } ?: fail(StatusCode.INTERNAL_ERROR, "NotificationsConfigurationQuery firebase config is null")
                }
                // A missing reason still produces a failure, with the message "null" from
                // toString.
                NotificationsConfigurationError.type.name -> {
                    fail(
                        statusCode = StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                        message = data.notifications.configuration.error?.reason.toString()
                    )
                }
                else -> {
                    fail(
                        statusCode = StatusCode.INTERNAL_ERROR,
                        message = "NotificationsConfigurationQuery returned unknown type: ${data?.notifications?.configuration?.typename}"
                    )
                }
            }
        } catch (e: Exception) {
            // Only ApolloNetworkException maps to NETWORK_ERROR. A null exception message becomes
            // the string "null".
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
         * Logs under one fixed tag. The exception is logged but is not carried in the returned
         * failure.
         */
        private fun fail(statusCode: StatusCode, message: String, e: Exception? = null): SdkResult<NotificationConfig> {
            if (e != null) {
                Log.error("nf_NotificationConfigurationRequest", e, message)
            } else {
                Log.error("nf_NotificationConfigurationRequest", message)
            }
            return SdkResult.failure(
                statusCode = statusCode,
                message = message
            )
        }
    }
}
