/*
 * Checks the app's push messaging setup, starts a named Firebase app from FirebaseCredentials, and
 * fetches that app's registration token. verifyServices reads the services declared in the
 * manifest and accepts the setup only when exactly one FirebaseMessagingService subclass is
 * declared and it is an NgpMessagingService. initialize builds FirebaseOptions, registers the app
 * under APP_NAME and sets the initialized flag. fetchToken reads that flag and looks up the same
 * named app, so initialize must succeed before a token can be fetched. Outcomes are reported as
 * StatusWithData success or error codes.
 */
package com.netflix.fcm

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.games.internal.StatusWithData
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FirebaseServiceImpl : FirebaseService {
    /**
     * Only a successful initialize sets this to true, and nothing here resets it; fetchToken
     * checks it before touching FirebaseApp.
     */
    private var initialized : Boolean = false

    override fun verifyServices(context: Context): StatusWithData<Unit> {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName,
                PackageManager.GET_SERVICES)
            // Declared services that extend FirebaseMessagingService, excluding the base class itself
            val filteredServices = packageInfo?.services?.map { Class.forName(it.name) }
                ?.filter { FirebaseMessagingService::class.java.isAssignableFrom(it) && it.name != FirebaseMessagingService::class.java.name }
                ?: emptyList()
            // ngp holds the NgpMessagingService subclasses and duplicates holds every other
            // subclass; only duplicates are named in the error message.
            val (ngp, duplicates) = filteredServices.partition { NgpMessagingService::class.java.isAssignableFrom(it) }
            // Success needs exactly one service overall, and it must be NGP. For example, one
            // NgpMessagingService plus one other subclass gives sizes 1 and 2, so the error lists
            // the other class. No services at all also gives an error, with an empty list.
            return if (ngp.size == 1 && filteredServices.size == 1) {
                Log.debug(TAG, "NGP Messaging service properly configured.")
                StatusWithData.createSuccessNetflixStatusWithData(Unit)
            } else {
                StatusWithData.createErrorNetflixStatusWithData(
                    StatusCode.NOTIFICATION_DUPLICATE_FIREBASE_MESSAGING_SERVICE,
                    "Conflicting FirebaseMessagingService setup(s) detected (${duplicates.joinToString(",") { it.name }}). Remove the conflicts to allow proper messaging onboarding."
                )
            }
        } catch (e: Exception) {
            // Any failure, such as a declared service class that Class.forName cannot load, is
            // logged and treated as success so that verification does not block setup.
            Log.error(TAG, e, "Exception thrown while verifying Firebase setup. Assuming setup is correct.")
            return StatusWithData.createSuccessNetflixStatusWithData(Unit)
        }
    }

    override fun initialize(context: Context, credentials: FirebaseCredentials?): StatusWithData<Unit> {
        if (credentials != null) {
            Log.debug(TAG, "Starting Firebase initialization...")
            return try {
                val options = FirebaseOptions.Builder()
                    .setApiKey(credentials.apiKey)
                    .setApplicationId(credentials.applicationId)
                    .setProjectId(credentials.projectId)
                    .setGcmSenderId(credentials.gcmSenderId)
                    .build()
                // Registering under APP_NAME keeps this app apart from the default FirebaseApp.
                // FirebaseApp rejects a second app with the same name by throwing
                // IllegalStateException, which the catch below reports while leaving initialized
                // unchanged.
                FirebaseApp.initializeApp(context, options, APP_NAME)
                initialized = true
                Log.debug(TAG, "Firebase initialized")
                StatusWithData.createSuccessNetflixStatusWithData(Unit)
            } catch (e: IllegalStateException) {
                StatusWithData.createErrorNetflixStatusWithDataWithCause(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED, null, e)
            }
        }
        // Reached only when credentials is null, because both branches of the try above return.
        return StatusWithData.createErrorNetflixStatusWithData(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND)
    }

    override fun isInitialized(): Boolean = initialized

    override suspend fun fetchToken(): StatusWithData<String> {
        if (!initialized) {
            Log.debug(TAG, "Token refresh disabled.")
            return StatusWithData.createErrorNetflixStatusWithData(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED)
        }
        // Bridges the callback-based Task into a suspension; the coroutine is resumed once, either
        // by the listener or by the catch below.
        return suspendCancellableCoroutine { continuation ->
            try {
                // getInstance throws IllegalStateException when no app named APP_NAME exists, and
                // the catch maps that to GET_TOKEN_ERROR.
                FirebaseApp.getInstance(APP_NAME).get(FirebaseMessaging::class.java)
                    .getToken().addOnCompleteListener { task: Task<String> ->
                        if (!task.isSuccessful) {
                            val exception = task.exception
                            if (exception == null) {
                                Log.warn(TAG, "Fetching FCM registration token failed")
                            } else {
                                Log.error(TAG, exception, "Fetching FCM registration token failed")
                            }
                            // task.exception may be null here; it is passed on as the cause either
                            // way.
                            continuation.resume(
                                StatusWithData.createErrorNetflixStatusWithDataWithCause(
                                    StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                                    null,
                                    task.exception
                                )
                            )
                        } else {
                            val token = task.result
                            Log.debug(TAG, "token=$token")
                            continuation.resume(StatusWithData.createSuccessNetflixStatusWithData(token))
                        }
                    }
            }catch (e: IllegalStateException) {
                Log.debugFormat(TAG, e, "Error fetching FCM token")
                continuation.resume(StatusWithData.createErrorNetflixStatusWithDataWithCause(StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR, null, e))
            }
        }
    }

    companion object {
        private const val TAG = "nf_FirebaseServiceImpl"
        /**
         * Shared by initialize and fetchToken so that both use the same FirebaseApp instance.
         */
        private const val APP_NAME = "NetflixGamesFirebase"
    }
}
