/*
 * Checks that ConnectivityService answers from the capabilities Robolectric's connectivity manager
 * reports for the active network, and that the same service object answers differently once those
 * capabilities change.
 */
package com.netflix.games.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The network state queries read the active network's capabilities: internet counts only once
 * validated, and a cellular transport makes the network cellular.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectivityServiceTest {
    @Test
    fun answersFromTheActiveNetwork() {
        val context: Context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // The capabilities start with internet and the cellular transport but no VALIDATED flag,
        // so the first assertions expect no validated internet yet a cellular network.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val connectivity = ConnectivityService(context)

        assertFalse(connectivity.hasValidatedInternet())
        assertTrue(connectivity.isCellular())

        // The same capabilities object gains VALIDATED and is set on the active network again; the
        // service, built before the change, must now report validated internet.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        assertTrue(connectivity.hasValidatedInternet())
    }
}
