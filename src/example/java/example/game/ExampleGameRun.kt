package example.game

import android.os.Bundle
import android.os.Looper
import com.netflix.games.internal.GameHost
import androidx.startup.InitializationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServer

/**
 * Runs the example game under Robolectric, its host, beside the stand-in server: the app starts
 * (its startup provider runs the SDK's initializers), the game's Activity opens, and the run waits
 * for the SDK's answers that the Activity prints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGame::class, shadows = [GameHost.DeviceMediaDrm::class])
class ExampleGameRun {
    @Test
    fun run() {
        // the SDK's log on the console: its agents starting against the stand-in
        ShadowLog.stream = System.out
        // the game's application meta-data (none set), which the SDK's messaging flags read
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle()
        // the phone's network: connected and validated
        GameHost.validatedNetwork()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        Robolectric.buildActivity(ExampleActivity::class.java).setup()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer().start()
            System.setProperty("example.server", server.url(""))
            println("stand-in server at ${server.url("")}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }
}
