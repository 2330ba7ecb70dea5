/*
 * Shows the online visibility screen in Compose and turns its view model's events into navigation.
 * The flow matches the friends list. onCreate gets an OnlineVisibilityViewModel from its factory,
 * observes its snapshot, and composes OnlineVisibilityScreen inside the host, theme and background
 * wrappers. Data is requested again with the current connectivity on start, on network change and
 * on Retry. The friends list's OpenSettings event also reaches this class through the
 * SocialSettingsActivity alias declared at the end.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.di.SocialRepoProvider
import com.netflix.games.social.ui.onlinevisibility.OnlineVisibilityScreen
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModelFactory
import com.netflix.games.social.ui.viewmodel.SocialEvent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.hawkins.theme.HawkinsTheme

/**
 * An [Activity] is for controlling on user's online visibility.
 */
internal class OnlineVisibilityActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate, and onEvent, onStart and onNetworkChange all read it, so none of them
     * may run before onCreate.
     */
    private lateinit var viewModel: OnlineVisibilityViewModel
    private val host by lazy { ActivityHost.from(this) }
    private val repo: SocialRepo = SocialRepoProvider.socialRepo()
    override val uiScreen: AppView get() = AppView.gameSocialOnlineVisibility
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity

    override val netflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only builds the view model the first time, because later lookups from the
        // same activity return the retained instance.
        viewModel = ViewModelProvider(this, OnlineVisibilityViewModelFactory(repo, uiScreen)).get(OnlineVisibilityViewModel::class.java)
        // LiveData delivers events only while this activity is at least started, so nothing is
        // handled after it stops.
        viewModel.snapshot.observe(this, Observer { onEvent(it) })
        setContent {
            ProvideActivityHost(host) {
                HawkinsTheme {
                    Surface {
                        NetflixContainerWithSDKBackground {
                            OnlineVisibilityScreen(viewModel)
                        }
                    }
                }
            }
        }
    }

    private fun onEvent(event: SocialEvent) {
        when (event) {
            SocialEvent.Close -> sendFinishNetflixActivitiesBroadcast()
            SocialEvent.Back -> onBackPressedDispatcher.onBackPressed()
            // OpenSettings is ignored here, because SocialSettingsActivity aliases this class and
            // handling it would only launch this same screen again.
            SocialEvent.OpenSettings -> {}
            // Retry uses the same connectivity check as onStart and onNetworkChange, so a retry
            // while still offline passes false again.
            SocialEvent.Retry -> viewModel.refresh(NetworkUtils.isConnected(this))
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.refresh(NetworkUtils.isConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Calls the base implementation first, then refreshes with the new connectivity state, so
        // going from offline to online re-requests the data with true.
        viewModel.refresh(NetworkUtils.isConnected(this))
    }

    companion object {
        /**
         * Creates a new Intent and launches this Activity.
         */
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, OnlineVisibilityActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context.
            // Callers launching from an Activity can keep the default of false.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The session key is generated from this fixed tag on every launch and attached before
            // startActivity.
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity"))
            context.startActivity(intent)
        }
    }
}

/** The friends list's social settings are the online visibility screen. */
internal typealias SocialSettingsActivity = OnlineVisibilityActivity
