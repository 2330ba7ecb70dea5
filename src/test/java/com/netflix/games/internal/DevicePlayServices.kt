package com.netflix.games.internal

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Google Play services (Robolectric has none, nor Google's signature):
 * available wherever a test installs their package. Set for every test in robolectric.properties,
 * so that all tests share one sandbox (the database's native library loads in one class loader only).
 */
@Implements(GoogleApiAvailability::class)
class DevicePlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
