package com.netflix.games.internal

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.startup.AppInitializer
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.GameAppContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer

/**
 * The game's part in the tests, Robolectric being the host: a fresh app start of a debug build
 * of the game, pointed at the stand-in server (one per test run), on a validated network.
 * Test classes that start the SDK declare `@Config(shadows = [GameHost.DeviceMediaDrm::class])`.
 */
object GameHost {
    val server: StandInServer by lazy { StandInServer().start() }

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Before each test: the app as a game's process starts it, with no SDK yet. */
    fun freshAppStart(): Application {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // one SDK per app, as in a game's process: each test's app gets its own
        NetflixGames::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }.set(null, null)
        GameAppContext::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle()
        PreferenceUtils.putStringPref(app, "api_endpoint_preference", server.url(""))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        )
        return app
    }

    /** The app start (the startup initializer) and the game's getInstance, with the platform's agents ready. */
    fun startSdk(): NetflixGames {
        NetflixSdkInitializer().create(app)
        val games = NetflixGames.getInstance()
        check(idleUntil { NetflixPlatformProvider.getNetflixPlatform()?.isInitialized == true }) { "the platform did not start" }
        return games
    }

    /** Runs the main looper (and lets the SDK's threads work) until [done] or about 10 s. */
    fun idleUntil(done: () -> Boolean): Boolean = (1..100).any {
        shadowOf(Looper.getMainLooper()).idle()
        done() || run { Thread.sleep(100); false }
    }

    /** Stand-in for the device's DRM (Robolectric's MediaDrm gives no device id): a fixed device id. */
    @Implements(MediaDrm::class)
    class DeviceMediaDrm {
        @Implementation
        fun getPropertyByteArray(name: String): ByteArray = "robolectric-device".toByteArray()
    }
}
