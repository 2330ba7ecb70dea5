/*
 * Hosts the blocked-players screen: onCreate builds a BlockedPlayersViewModel from the shared
 * social repository and this screen's AppView, then renders BlockedPlayersScreen inside the theme
 * and container wrappers. The view model's snapshot LiveData sends events back to the activity,
 * where NavigateBack triggers back navigation and Retry requests a refresh. A refresh is also
 * requested on each start and each network change, and every request passes the connectivity state
 * at that moment. Callers launch the screen through start, which tags the intent with a session
 * key.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.blockedplayers.BlockedPlayersEvent
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.games.social.ui.blockedplayers.BlockedPlayersViewModelFactory
import com.netflix.games.social.ui.di.SocialRepoProvider
import com.netflix.games.social.ui.screens.BlockedPlayersScreen
import com.netflix.hawkins.theme.HawkinsTheme
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils

class BlockedPlayersActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate; onStart, onNetworkChange and handleEvent rely on it, and Android calls
     * onCreate before any of them.
     */
    private lateinit var viewModel: BlockedPlayersViewModel
    /**
     * Created on first access, inside setContent, so the activity is already attached when
     * ActivityHost.from runs.
     */
    private val helper by lazy { ActivityHost.from(this) }

    private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

    override val netflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.BlockedPlayersActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.gameSocialBlockedPlayersList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps one instance per activity scope across configuration changes, so
        // the factory only runs when no instance exists yet.
        viewModel = ViewModelProvider(
            this,
            BlockedPlayersViewModelFactory(socialRepo, uiScreen)
        ).get(BlockedPlayersViewModel::class.java)

        // The observer is tied to this activity's lifecycle, so events arrive only while it is at
        // least started.
        viewModel.snapshot.observe(this@BlockedPlayersActivity) { event -> handleEvent(event) }
        setContent {
            ProvideActivityHost(helper) {
                HawkinsTheme {
                    Surface {
                        NetflixContainerWithSDKBackground {
                           BlockedPlayersScreen(
                                viewModel = viewModel
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleEvent(event: BlockedPlayersEvent) {
        when (event) {
            // Idle and Consumed need no action.
            BlockedPlayersEvent.Idle, BlockedPlayersEvent.Consumed -> {}
            BlockedPlayersEvent.NavigateBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
            BlockedPlayersEvent.Retry -> {
                viewModel.refresh(NetworkUtils.isConnected(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.refresh(NetworkUtils.isConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.refresh(NetworkUtils.isConnected(this))
    }

    companion object {
        /**
         * Starting an activity from a Context that is not an Activity requires
         * FLAG_ACTIVITY_NEW_TASK, which is what newTask sets.
         */
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, BlockedPlayersActivity::class.java)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity")
            )
            context.startActivity(intent)
        }
    }
}
