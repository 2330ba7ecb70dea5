package example.game

import android.os.Looper
import androidx.startup.InitializationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Runs the example game under Robolectric, its host, beside the stand-in server: the app starts
 * (its startup provider runs the SDK's initializers), the game's Activity opens, and the run waits
 * for the SDK's answers that the Activity prints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGame::class)
class ExampleGameRun {
    @Test
    fun run() {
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
