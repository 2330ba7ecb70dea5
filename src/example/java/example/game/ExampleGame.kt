package example.game

import android.app.Application
import android.content.pm.ApplicationInfo
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The example game's Application: a debug build of the game, pointed at the server through the
 * SDK's endpoint setting (the runner gives the stand-in server's address as "example.server").
 */
class ExampleGame : Application() {
    override fun onCreate() {
        super.onCreate()
        applicationInfo.flags = applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        PreferenceUtils.putStringPref(this, "api_endpoint_preference", System.getProperty("example.server"))
    }
}
