package com.netflix.games.internal

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.AppInitializer
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.FirebaseApp
import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.games.NetflixGames
import com.netflix.games.social.SocialUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The game's part in the tests, Robolectric being the host: a fresh app start of a debug build
 * of the game, pointed at a fresh stand-in server (its players, access and data as at its start),
 * on a validated network.
 * Test classes that start the SDK declare `@Config(shadows = [GameHost.DeviceMediaDrm::class])`.
 */
object GameHost {
    lateinit var server: StandInServer
        private set

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Where the last test's app tells which of its screens (activities) are in which stage. */
    private var screens: ActivityLifecycleMonitor? = null

    /**
     * Robolectric's set-up of each test (it finds this plug-in through META-INF/services) runs before it drops what
     * was posted to the main looper and runs it: the last test's screens' view models are cleared there, as when a
     * screen finishes, so their work is cancelled and none of it answers in this test (a menu's profile refresh
     * answered late showed its error in the next test's set-up).
     */
    class LastTestsScreens : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            for (stage in Stage.values().filter { it != Stage.DESTROYED }) screens?.getActivitiesInStage(stage)?.forEach { (it as? ComponentActivity)?.viewModelStore?.clear() }
        }
    }

    /** Before each test: the app as a game's process starts it, with no SDK yet. */
    fun freshAppStart(): Application {
        screens = ActivityLifecycleMonitorRegistry.getInstance()
        if (::server.isInitialized) runCatching { server.shutdown() } // a socket an earlier SDK holds may outlast it
        server = StandInServer().start()
        DeviceKeyStore.install()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // one SDK per app, as in a game's process: each test's app gets its own
        NetflixGames::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }.set(null, null)
        GameAppContext::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SocialUtil::class.java.getDeclaredField("socialUiCollector").apply { isAccessible = true }.set(SocialUtil, null)
        QoeManager.Registry::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // the SDK's Firebase app and its push token listening are the process's too
        FirebaseApp.clearInstancesForTest()
        (MessagingOnboardingAgent::class.java.getDeclaredField("listening").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        // the SDK's screens counted as shown, and who hears of it, are the app's too
        for ((field, value) in listOf("activityCounter" to 0, "visible" to false, "notifiedVisible" to false)) {
            UiVisibilityManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(UiVisibilityManager, value)
        }
        (UiVisibilityManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(UiVisibilityManager) as MutableSet<*>).clear()
        for ((field, value) in listOf("lastStoppedNetflixActivity" to null, "netflixActivityVisibilityCount" to 0)) {
            NetflixActivityStateManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(NetflixActivityStateManager, value)
        }
        // Compose's main dispatcher keeps the Choreographer of the test that made it (Robolectric makes one a test),
        // whose frames never come again: this test's screens get a dispatcher of their own
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        val loader = AndroidUiDispatcher::class.java.classLoader
        main.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            .set(main, Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher\$Companion\$Main\$2", true, loader).getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null))
        main.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(main, Class.forName("kotlin.UNINITIALIZED_VALUE", true, main.javaClass.classLoader).getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null))
        // and the state changes that the global snapshot manager sends to the old one: it starts again on this test's
        Class.forName("androidx.compose.runtime.snapshots.SnapshotKt", true, loader).getDeclaredField("globalWriteObservers")
            .apply { isAccessible = true }.set(null, emptyList<Any>())
        val snapshots = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager", true, loader)
        for (flag in listOf("started", "sent")) (snapshots.getDeclaredField(flag).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        PreferenceUtils.putStringPref(app, "api_endpoint_preference", server.url(""))
        validatedNetwork()
        return app
    }

    /** The device's network, as a phone's: connected, with internet, validated. */
    fun validatedNetwork() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        )
    }

    /** The app start (the startup initializer) and the game's getInstance, with the platform's agents ready. */
    fun startSdk(): NetflixGames {
        NetflixSdkInitializer().create(app)
        val games = NetflixGames.getInstance()
        check(idleUntil { NetflixPlatformProvider.getNetflixPlatform()?.isInitialized == true }) { "the platform did not start" }
        return games
    }

    /**
     * Runs the main looper (and lets the SDK's threads work) until [done] or about 10 s. A check
     * that read a list the SDK's threads were adding to (Robolectric's sent broadcasts) is asked again.
     */
    fun idleUntil(done: () -> Boolean): Boolean = (1..100).any {
        shadowOf(Looper.getMainLooper()).idle()
        val answer = try { done() } catch (e: ConcurrentModificationException) { false }
        answer || run { Thread.sleep(100); false }
    }

    /**
     * Stand-in for the device's Android Keystore (Robolectric has none): AES keys generated under
     * their alias and kept in memory for the test run, so the SDK's encrypted preferences (and the
     * database keys kept in them) work as on a device.
     */
    class DeviceKeyStore : Provider("AndroidKeyStore", 1.0, "device keystore stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
                keys[alias] = key
            }
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw KeyStoreException("not kept")
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw KeyStoreException("not kept")
            override fun engineDeleteEntry(alias: String) {
                keys.remove(alias)
            }
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineStore(stream: OutputStream?, password: CharArray?) {}
            override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        }

        class Generator : KeyGeneratorSpi() {
            private var spec: KeyGenParameterSpec? = null

            override fun engineInit(random: SecureRandom?) {}
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                spec = params as KeyGenParameterSpec
            }
            override fun engineInit(keysize: Int, random: SecureRandom?) {}
            override fun engineGenerateKey(): SecretKey {
                val spec = checkNotNull(spec) { "a KeyGenParameterSpec names the key's alias" }
                val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
                keys[spec.keystoreAlias] = key
                return key
            }
        }

        companion object {
            private val keys = ConcurrentHashMap<String, Key>()

            fun install() {
                Security.removeProvider("AndroidKeyStore")
                Security.addProvider(DeviceKeyStore())
            }
        }
    }

    /** Runs a suspending call off the main thread while the main looper turns, and gives its answer. */
    fun <T> call(block: suspend () -> T): T {
        val answer = CoroutineScope(Dispatchers.IO).async { block() }
        check(idleUntil { answer.isCompleted }) { "no answer" }
        return answer.getCompleted()
    }

    /** Calls an API and runs the main looper until its callback answers. */
    fun <T> await(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        check(idleUntil { result != null }) { "no answer" }
        return result!!
    }

    /** Stand-in for the device's DRM (Robolectric's MediaDrm gives no device id): a fixed device id. */
    @Implements(MediaDrm::class)
    class DeviceMediaDrm {
        @Implementation
        fun getPropertyByteArray(name: String): ByteArray = "robolectric-device".toByteArray()
    }
}
