package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.games.internal.TimeSource
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.games.player.access.PlayerAccessStatus as AccessStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AppHandler
import com.netflix.mediaclient.util.AppRestarter
import com.netflix.mediaclient.util.NetworkChecks
import com.netflix.mediaclient.util.PlayStoreUtils
import com.netflix.mediaclient.util.ThemeColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base activity that watches network changes and logout, and offers store helpers.
 */
abstract class SdkBaseActivity : NetflixActivity() {

    /**
     * Null when the platform or its service provider is not set up; every use goes through ?., so
     * logout tracking is then skipped.
     */
    private val userAgent by lazy {
        NetflixPlatformProvider
            .netflixPlatformProperty?.getAgentRegistry()?.getAgent(UserAgent::class.java)
    }

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Runs on the app handler after the debounce delay; a change that
     * NetworkChecks.shouldIgnoreChange rejects never reaches onNetworkChange.
     */
    private val networkCheckRunnable = Runnable {
        if (!NetworkChecks.shouldIgnoreChange(this)) {
            // Tell any listeners that the network has changed
            onNetworkChange()
        }
    }

    private val userStatusListener = object : SimpleUserStatusListener() {
        // Close this activity when the user logs out.
        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
            // Any logout reason closes this activity.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here before any doCheckAuth call, since that launches in this view model's
        // scope.
        visibilityCounterViewModel = ViewModelProvider(this)[VisibilityCounterViewModel::class.java]

        val connectivityManager: ConnectivityManager = getSystemService(ConnectivityManager::class.java)!!

        // Set up network state change callback
        val initialConnectionStatus = connectivityManager.activeNetwork != null
        // Start of the two-second window in which callbacks that only repeat the state seen at
        // creation are dropped.
        val onCreateTime = TimeSource.currentTimeMillis()
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val timeDiff = TimeSource.currentTimeMillis() - onCreateTime;
                // Registering reports networks that already match, so with a network present at
                // creation an onAvailable at 1500 ms is dropped, while one at 2500 ms schedules a
                // check.
                if ((timeDiff < 2000) && initialConnectionStatus) {
                    // Within the first two seconds, ignore callbacks that match the initial state.
                    Log.i(TAG, "Suppressing onAvailable call within 2s window as connection state matches")
                    return
                }
                // Removing before posting debounces: three changes 300 ms apart give a single
                // onNetworkChange 1000 ms after the last one.
                AppHandler.handler.removeCallbacks(networkCheckRunnable)
                AppHandler.handler.postDelayed(networkCheckRunnable, NETWORK_ACTIVITY_DELAY_MS)
            }

            override fun onLost(network: Network) {
                val timeDiff = TimeSource.currentTimeMillis() - onCreateTime
                // Mirrors onAvailable: a loss within two seconds is dropped only if no network was
                // active at creation.
                if ((timeDiff < 2000) && initialConnectionStatus == false) {
                    Log.i(TAG, "Suppressing onLost call within 2s window as connection state matches")
                    return
                }
                AppHandler.handler.removeCallbacks(networkCheckRunnable)
                AppHandler.handler.postDelayed(networkCheckRunnable, NETWORK_ACTIVITY_DELAY_MS)
            }
        }

        // Transport types are alternatives, so a network must offer internet over Wi-Fi or
        // cellular; other transports never trigger the callback.
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // Paired with the unregister in onDestroy, so each created activity holds one
        // registration.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(ThemeColors.nightColor())
        )

        userAgent?.addListener(userStatusListener)
    }


    override fun onDestroy() {
        val connectivityManager: ConnectivityManager = getSystemService(ConnectivityManager::class.java)!!
        // Stops callbacks that would otherwise keep posting work for a destroyed activity.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        AppHandler.handler.removeCallbacks(networkCheckRunnable)
        userAgent?.removeListener(userStatusListener)
        super.onDestroy()
    }

    /**
     * View model whose scope runs the auth check.
     */
    private lateinit var visibilityCounterViewModel: VisibilityCounterViewModel

    /**
     * Calls the internal auth check.
     */
    protected fun doCheckAuth() {
        // The cast throws if accessApi is any other implementation.
        val accessApi = (NetflixGames.getInstance().getAccessApi() as AccessApiImpl) // Use the access API
        // checkAuth runs on the IO pool and finish is switched back to Main; any status other than
        // PLAYER_ACCESS_OK leaves the activity open.
        visibilityCounterViewModel.viewModelScope.launch(Dispatchers.IO) {
            accessApi.let {
                val signinResult = it.checkPlayerAccess() // Check auth status
                if (signinResult.state == AccessStatus.PLAYER_ACCESS_OK) { // check result
                    withContext(Dispatchers.Main) { // if it's ok, close
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Helper to open the store page of this app.
     */
    @Suppress("SameParameterValue")
    protected fun goPlayStoreAndCheckAuth(reason: String) {
        // reason is used only when no store intent exists and the app is restarted.
        goPlayStore(packageName, reason)
    }

    /**
     * Opens the Netflix app using the [PlayStoreUtils] api, or its store page.
     */
    @Suppress("SameParameterValue")
    protected fun openFindMoreNetflixGames(reason: String) {
        if (PlayStoreUtils.canOpenNetflixApp(this)) {
            // Open ngp app if it is installed.
            val launchIntent = PlayStoreUtils.netflixAppIntent()
            startActivity(launchIntent)
        } else {
            // If not installed, open Play Store page.
            goPlayStore("com.netflix.mediaclient", reason)
        }
    }

    /**
     * Used when updating or moving the app to the Store
     */
    @Suppress("SameParameterValue")
    fun goPlayStore(packageName: String, reason: String) {
        val intent = PlayStoreUtils.storeIntent(this, packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing store activity is only logged and the app keeps running, unlike the
                // null-intent case below.
                Log.e(TAG, "Failed to start store Activity! $e ")
            }
        } else { // If intent is null here, play store not available, kill app
            Log.e(TAG, "PlayStore not available, don't allow expired app.")
            // Without a store intent the app is restarted rather than left running.
            killApp(reason)
        }
    }

    /**
     * Restarts the app.
     */
    fun killApp(reason: String) {
        Log.e(TAG, "killApp: $reason")
        // Finishing first and restarting 200 ms later on the app handler lets this activity close
        // before the restart.
        finish()
        AppHandler.handler.postDelayed({
            Log.e(TAG, "killing App now.")
            AppRestarter.restart(application)
        }, KILL_RESTART_APP_DELAY_MS)
    }

    /**
     * To be overridden by the users of this class to get a notification of the network state changing.
     */
    open fun onNetworkChange() {}

    companion object {
        const val TAG = "SdkBaseActivity"
        private const val KILL_RESTART_APP_DELAY_MS = 200L // 200 ms
        private const val NETWORK_ACTIVITY_DELAY_MS = 1000L // 1s
    }
}
