/*
 * Bridges a suspending caller and the gate dialog: the companion starts this activity with a
 * session key, the activity shows or reattaches the dialog, and onGateClosed stores the outcome
 * under that key in a shared map before finishing. The waiting call then removes the entry, so
 * each key's result is read once. Logout while listening ends the gate as failed in the same way.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Shows [PlayerGateDialog] over the game and hands its outcome to the caller waiting under the
 * session key. Started to react to status changes, it closes as failed when the user logs out.
 */
class PlayerGateDialogActivity : NetflixActivity() {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.PlayerGateDialogActivity
    override val uiScreen
        get() = AppView.parentalControlsModal
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    /**
     * Null when no platform or user agent is available; then no logout listener is added or
     * removed.
     */
    private val userAgent by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(UserAgent::class.java)
    }

    private val userStatusListener = object : SimpleUserStatusListener() {
        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
            onGateClosed(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_REACT_TO_STATUS_CHANGE, false)) {
            userAgent?.addListener(userStatusListener)
        }
        // After a recreation the restored dialog has lost its callback, so it is pointed back at
        // this activity.
        val restored = supportFragmentManager.findFragmentByTag(PlayerGateDialog.TAG) as? PlayerGateDialog
        if (restored != null) {
            restored.onResult = ::onGateClosed
        } else if (savedInstanceState == null) {
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_LOCATION, PlayerGateLocation::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_LOCATION) as? PlayerGateLocation
            } ?: PlayerGateLocation.API_INITIATED
            // If the gate is not configured for the location, onGateClosed runs at once with true
            // and the activity finishes inside onCreate.
            PlayerGateDialog.showIfConfigured(supportFragmentManager, location, uiScreen, ::onGateClosed)
        }
    }

    override fun onDestroy() {
        userAgent?.removeListener(userStatusListener)
        super.onDestroy()
    }

    private fun onGateClosed(passed: Boolean) {
        // Without a session key nothing is stored, and the waiter then reads Failed.
        intent.getStringExtra(EXTRA_NETFLIX_ACTIVITY_SESSION_KEY)?.let {
            results[it] = if (passed) ParentalGateResult.Passed else ParentalGateResult.Failed
        }
        finish()
    }

    companion object {
        private const val EXTRA_LOCATION = "PlayerGateDialogActivity_location"
        private const val EXTRA_REACT_TO_STATUS_CHANGE = "PlayerGateDialogActivity_react_to_status_change"

        /**
         * A concurrent map, since results are written on the main thread and removed by the
         * resumed caller.
         */
        private val results = ConcurrentHashMap<String, ParentalGateResult>()

        /**
         * Suspends until the gate closes; a gate closed without an answer counts as failed.
         */
        suspend fun showParentalGateAndWaitForResult(
            context: Context,
            location: PlayerGateLocation,
            key: String,
            shouldReactToStatusChange: Boolean,
        ): ParentalGateResult {
            NetflixActivityResultHolder.waitForNetflixActivityResult(key) {
                Intent(context, PlayerGateDialogActivity::class.java).apply {
                    // A new task is needed because context need not be an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(EXTRA_LOCATION, location)
                    putExtra(EXTRA_REACT_TO_STATUS_CHANGE, shouldReactToStatusChange)
                    addNetflixActivitySessionKey(this, it)
                }.let { intent -> context.startActivity(intent) }
            }
            // Removing keeps the map from holding stale results; a missing entry counts as Failed.
            return results.remove(key) ?: ParentalGateResult.Failed
        }
    }
}
