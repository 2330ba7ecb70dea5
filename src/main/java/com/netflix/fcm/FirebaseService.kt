package com.netflix.fcm

import android.content.Context
import com.netflix.games.internal.StatusWithData

/**
 * Firebase messaging as the SDK uses it: the manifest check, the start of its named app from the
 * server's credentials, and the device's push token.
 */
internal interface FirebaseService {
    fun verifyServices(context: Context): StatusWithData<Unit>

    fun initialize(context: Context, credentials: FirebaseCredentials?): StatusWithData<Unit>

    fun isInitialized(): Boolean

    suspend fun fetchToken(): StatusWithData<String>
}
