/*
 * Prints the SDK version and the server endpoint stored in preferences, then requests player
 * access and prints the result.
 */
package example.game

import android.app.Activity
import android.os.Bundle
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The game's one screen: gets the SDK and prints its state.
 */
class ExampleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val games = NetflixGames.getInstance()
        println("SDK ${NetflixGames.SDK_VERSION}, server ${PreferenceUtils.getStringPref(this, "api_endpoint_preference", null)}")
        // Prints the data, or the error when the data is null.
        games.getAccessApi().requestPlayerAccess { result ->
            println("player access: ${result.data ?: "refused (${result.error})"}")
        }
    }
}
