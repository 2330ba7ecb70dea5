package com.netflix.games.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Stand-in for the token request that Firebase messaging sends to the device's Google Play services
 * (Robolectric has neither Play services nor the Google servers behind them): the token this device
 * gets for the Firebase app's sender. Set for every test in robolectric.properties, so that no test
 * reaches for Google's servers.
 */
@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
class DevicePushToken {
    @RealObject
    private lateinit var rpc: Any

    @Implementation
    fun getToken(): Task<String> =
        Tasks.forResult("robolectric-device-" + ReflectionHelpers.getField<FirebaseApp>(rpc, "app").options.gcmSenderId)
}
