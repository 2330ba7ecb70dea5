/*
 * Hosts the native find-friends screen. onCreate builds a FindFriendsViewModel from the shared
 * social repo and this screen's AppView, routes the view model's events through handleEvent, and
 * sets Compose content that nests the activity host, app theme, surface, SDK background and
 * FindFriendsScreen. Friends are reloaded with the current connectivity on every start, on every
 * network change and on each Load event. The view model is set in onCreate, so onStart, the event
 * handler and the composables can rely on it.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.di.SocialRepoProvider
import com.netflix.games.social.ui.findfriends.FindFriendsEvent
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.findfriends.FindFriendsViewModelFactory
import com.netflix.games.social.ui.screens.FindFriendsScreen
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.host.ActivityHost as ActivityScope
import com.netflix.host.ProvideActivityHost as ProvideActivityScope
import com.netflix.ui.theme.AppTheme

/**
 * Find friends screen.
 */
class FindFriendsActivity : SdkBaseActivity() {
    /**
     * Reading this before onCreate assigns it throws, because it is lateinit.
     */
    private lateinit var viewModel: FindFriendsViewModel

    /**
     * Lazy, so ActivityScope.from runs on first composition, after the activity exists, and every
     * recomposition reuses the same host.
     */
    private val activityScope: ActivityScope by lazy {
        ActivityScope.from(this)
    }

    override val uiScreen: AppView
        get() = AppView.gameSocialFindFriends

    private val socialRepo: SocialRepo = SocialRepoProvider.socialRepo()

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = FindFriendsViewModelFactory(socialRepo, uiScreen)
        // ViewModelProvider scopes the instance to this activity, so a configuration change
        // returns the existing view model and the factory is not used again.
        viewModel = ViewModelProvider(this, factory).get(FindFriendsViewModel::class.java)

        // Observed with this activity as lifecycle owner.
        viewModel.events().observe(this) { event ->
            handleEvent(event)
        }

        setContent { ContentRoot() }
    }

    private fun handleEvent(event: FindFriendsEvent) {
        // Load reads connectivity at the moment of the event, not a cached value, and event types
        // other than these three are ignored.
        when (event) {
            is FindFriendsEvent.Back -> onBackPressedDispatcher.onBackPressed()
            is FindFriendsEvent.Load -> viewModel.loadFriends(NetworkUtils.isConnected(this))
            is FindFriendsEvent.FinishFlow -> sendFinishNetflixActivitiesBroadcast()
            else -> Unit
        }
    }

    @Composable
    private fun ContentRoot() {
        // Each composable below wraps exactly one child, so the screen sits inside host, theme,
        // surface and background in that order.
        ProvideActivityScope(activityScope) {
            ThemedRoot()
        }
    }

    @Composable
    private fun ThemedRoot() {
        AppTheme { theme ->
            ThemedSurface(theme)
        }
    }

    @Composable
    private fun ThemedSurface(
        @Suppress("UNUSED_PARAMETER") theme: Theme,
    ) {
        Surface {
            ScreenContainer()
        }
    }

    @Composable
    private fun ScreenContainer() {
        NetflixContainerWithSDKBackground {
            FindFriendsScreenContent()
        }
    }

    @Composable
    private fun FindFriendsScreenContent() {
        // The screen gets the same view model whose events this activity observes, so UI actions
        // come back through handleEvent.
        FindFriendsScreen(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // This also runs when the user returns from another activity, so the list is refreshed on
        // each return.
        viewModel.loadFriends(NetworkUtils.isConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Reloading with the fresh flag lets the view model react both to going offline and to
        // coming back online.
        viewModel.loadFriends(NetworkUtils.isConnected(this))
    }

    companion object {
        fun launch(context: Context, shouldClearTask: Boolean = false) {
            val intent = Intent(context, FindFriendsActivity::class.java)
            if (shouldClearTask) {
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A new key is generated on each call from the fixed tag and attached before the
            // activity starts.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("findFriendActivity"),
            )
            context.startActivity(intent)
        }
    }
}
