/*
 * Shows the friends list screen in Compose and turns its view model's events into navigation.
 * onCreate gets a FriendsViewModel through FriendsListViewModelFactory and subscribes to its
 * snapshot before setting content. The content nests FriendsScreen inside the host, theme and
 * background wrappers. The list is refreshed with the current connectivity on every start, on
 * every network change and on a Retry event. Callers launch the screen through start, which
 * attaches a newly generated session key to the intent.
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
import com.netflix.games.social.ui.friends.FriendsScreen
import com.netflix.games.social.ui.friends.FriendsViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModelFactory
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
 * An [Activity] to host a list of current user's friends.
 */
internal class FriendsListActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate, and every other method here reads it, so none of them may run before
     * onCreate.
     */
    private lateinit var viewModel: FriendsViewModel
    private val host by lazy { ActivityHost.from(this) }
    private val repo: SocialRepo = SocialRepoProvider.socialRepo()
    override val uiScreen: AppView get() = AppView.gameSocialFriendsList
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.FriendsListActivity

    override val netflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change, ViewModelProvider returns the existing instance for this
        // activity, so the factory with repo and uiScreen only matters the first time.
        viewModel = ViewModelProvider(this, FriendsListViewModelFactory(repo, uiScreen)).get(FriendsViewModel::class.java)
        // Bound to this activity's lifecycle, so events reach onEvent only while the activity is
        // started.
        viewModel.snapshot.observe(this, Observer { onEvent(it) })
        setContent {
            ProvideActivityHost(host) {
                HawkinsTheme {
                    Surface {
                        NetflixContainerWithSDKBackground {
                            FriendsScreen(viewModel)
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
            // SocialSettingsActivity is an alias of OnlineVisibilityActivity, so this opens the
            // online visibility screen without the new-task flag.
            SocialEvent.OpenSettings -> SocialSettingsActivity.start(this)
            SocialEvent.Retry -> viewModel.refresh(NetworkUtils.isConnected(this))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return to this screen, so the list is fetched again
        // each time it becomes visible.
        viewModel.refresh(NetworkUtils.isConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.refresh(NetworkUtils.isConnected(this))
    }

    companion object {
        /**
         * Creates a new Intent and launches this Activity.
         */
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, FriendsListActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when context is not an Activity. Assigning
            // flags replaces any earlier flags, which is harmless on a fresh intent.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Each launch gets a newly generated key from the fixed tag before the activity is
            // started.
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("friendsListActivity"))
            context.startActivity(intent)
        }
    }
}
