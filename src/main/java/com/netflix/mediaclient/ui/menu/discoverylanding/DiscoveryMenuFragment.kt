/*
 * Builds the in-game discovery menu as a Compose screen inside a classic fragment. onCreateView
 * first gets two activity-scoped view models, reads the menu type from the fragment arguments and
 * starts the network, profile, game-info and social fetches. It then registers the action handler
 * and returns a ComposeView. The composition supplies a SettingsRepo and picks a home or
 * profile-gate layout by orientation and menu type, passing view-model states down. User actions
 * come back through DiscoveryMenuFragmentEventHandlerImpl into the same view models. After any
 * pause, onResume fetches the profiles and network state again.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.netflix.environment.ActivityEnvironment as SettingsRepo
import com.netflix.environment.ProvideActivityEnvironment as ProvideSettingsRepo
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoProvider
import com.netflix.games.progression.achievements.AchievementsFeature
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsRepoProvider
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.ui.di.SocialRepoProvider
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R

/**
 * The MenuActivityCallbacks methods below either delegate to the view models or, for the
 * loading-screen pair, do nothing.
 */
class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    /**
     * These repos are fetched when the fragment is constructed. They only reach a view model if
     * its factory actually runs, which happens only when the activity's store has no such view
     * model yet.
     */
    private val achievementsRepo = AchievementsRepoProvider.getRepo()
    private val discoveryRepo = DiscoveryRepoProvider.discoveryRepo()

    private val socialRepo = SocialRepoProvider.socialRepo()

    private var progressBar: ProgressBar? = null
    /**
     * Built once per fragment instance from the current game-play session id. The same instance
     * goes to the settings view-model factory and to the action handler's observer.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

    /**
     * Both are assigned in onCreateView. Reading either one earlier throws
     * UninitializedPropertyAccessException, and so does anything that reaches them through
     * actionHandlerLazy.
     */
    lateinit var settingsViewModel: MenuSettingsViewModel
    lateinit var discoveryViewModel: DiscoveryViewModel

    /**
     * Internal so DiscoveryMenuFragmentEventHandlerImpl can log play and resume commands and
     * impressions through it. It is also handed to DiscoveryViewModelFactory.
     */
    internal val discoveryCl = DiscoveryClImpl()

    /**
     * Lazy because requireActivity() fails while no activity is attached. The first read happens
     * in DiscoveryMenuFragmentContent during composition.
     */
    private val settingsRepoLazy: Lazy<SettingsRepo> = lazy {
        createSettingsRepo(this)
    }

    /**
     * Lazy because createActionHandler reads settingsViewModel. The first access, in onCreateView,
     * comes after that property has been assigned.
     */
    private val actionHandlerLazy: Lazy<MenuActionHandler> = lazy {
        createActionHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keyed to the activity's ViewModelStore, so the instance is shared with anything else in
        // that activity and outlives recreation of this fragment.
        settingsViewModel = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            factory = MenuSettingsViewModelFactory(
                menuCl,
                achievementsRepo,
                socialRepo,
                requireActivity().application,
            ),
        )[MenuSettingsViewModel::class.java]

        // API 33 and later use the typed getSerializable overload, and older releases use the
        // untyped call with a safe cast. Missing arguments, a missing key or a value of another
        // type all fall back to DISCOVERY_HOME_POST_PLAY.
        val menuSettingType: MenuSettingType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                MENU_SETTING_TYPE_KEY,
                MenuSettingType::class.java,
            ) ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            (arguments?.getSerializable(MENU_SETTING_TYPE_KEY) as? MenuSettingType)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }

        // Also activity-scoped. If the store already holds a DiscoveryViewModel, the factory is
        // skipped, and that instance keeps the menuSettingType and discoveryCl it was first built
        // with.
        discoveryViewModel = ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            factory = DiscoveryViewModelFactory(
                discoveryRepo,
                discoveryCl,
                menuSettingType,
            ),
        )[DiscoveryViewModel::class.java]

        // The connectivity state is set before the fetches below are started.
        discoveryViewModel.onNetworkChange(requireContext())
        // Goes through the callback override, which calls settingsViewModel.fetchProfilesList(),
        // and an async refresh follows.
        fetchProfilesList()
        settingsViewModel.refreshProfilesListAsync()

        settingsViewModel.fetchAboutGameInfo(requireContext())
        // Fetched only while the feature is on. The composables receive the same flag as
        // achievementsEnabled.
        if (AchievementsFeature.isEnabled()) {
            settingsViewModel.fetchAchievementCount()
        }
        // Friends and online-visibility data are loaded only when the social feature is enabled.
        if (SocialUtil.isFeatureEnabled()) {
            settingsViewModel.fetchSocials()
            settingsViewModel.fetchOnlineVisibilitySetting()
        }
        settingsViewModel.fetchUserType()

        // Creating the action handler here needs settingsViewModel to be assigned already. The
        // loading callbacks passed in are the no-op overrides below.
        actionHandlerLazy.value.observeMenuSettingsViewModelEvents(
            this,
            menuCl,
            ::showLoadingScreen,
            ::hideLoadingScreen,
        )

        /**
         * create a new compose view that is disposed with the view tree lifecycle
         */
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // menuSettingType is captured from this onCreateView call. The composition does
                // not read the arguments again.
                DiscoveryMenuFragmentContent(fragment = this@DiscoveryMenuFragment, menuSettingType)
            }
        }
    }

    /**
     * Wraps the screen in ProvideSettingsRepo so descendant composables can read the activity
     * environment. The first read of settingsRepoLazy here creates it.
     */
    @Composable
    private fun DiscoveryMenuFragmentContent(
        fragment: DiscoveryMenuFragment,
        menuSettingType: MenuSettingType,
    ) {
        ProvideSettingsRepo(
            fragment.settingsRepoLazy.value,
        ) {
            DiscoveryMenuScreen(
                fragment = fragment,
                menuSettingType = menuSettingType,
            )
        }
    }

    /**
     * Shows the landscape or portrait screen for the given menu setting type.
     */
    @Composable
    private fun DiscoveryMenuScreen(
        fragment: DiscoveryMenuFragment,
        menuSettingType: MenuSettingType,
    ) {
        // Reading LocalConfiguration.current makes this recompose on configuration changes. Any
        // value other than landscape, including undefined, takes the portrait branch.
        val orientation = LocalConfiguration.current.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            when (menuSettingType) {
                // Pre-play uses the "play" button text and isResume = false, and post-play uses
                // the "resume" text and isResume = true. The event handler uses that flag to log
                // play or resume commands.
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = fragment.discoveryViewModel.internetState,
                        engagementInfoState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesListState = fragment.discoveryViewModel.gamesLogoState,
                        startPlayingTextRes = R.string.g2g_discovery_play_game_button,
                        achievementsEnabled = AchievementsFeature.isEnabled(),
                        currentProfileState = fragment.settingsViewModel.currentProfileState,
                        achievementCountState = fragment.settingsViewModel.achievementCount,
                        aboutGameState = fragment.settingsViewModel.aboutGame,
                        eventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                            fragment = fragment,
                            isResume = false,
                        ),
                        socialFeatureFlags = fragment.settingsViewModel.socialFeatureFlagsState,
                        allowUpsell = fragment.settingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = fragment.settingsViewModel.allowSignUp(),
                        userTypeState = fragment.settingsViewModel.userType,
                        invitesCount = fragment.settingsViewModel.invitesCount,
                        availableFriendsCount = fragment.settingsViewModel.availableFriendsCount,
                        onlineVisibilityState = fragment.settingsViewModel.onlineVisibilitySettingState,
                    )
                }
                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = fragment.discoveryViewModel.internetState,
                        engagementInfoState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesListState = fragment.discoveryViewModel.gamesLogoState,
                        startPlayingTextRes = R.string.g2g_discovery_resume_button,
                        achievementsEnabled = AchievementsFeature.isEnabled(),
                        currentProfileState = fragment.settingsViewModel.currentProfileState,
                        achievementCountState = fragment.settingsViewModel.achievementCount,
                        aboutGameState = fragment.settingsViewModel.aboutGame,
                        eventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                            fragment = fragment,
                            isResume = true,
                        ),
                        socialFeatureFlags = fragment.settingsViewModel.socialFeatureFlagsState,
                        allowUpsell = fragment.settingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = fragment.settingsViewModel.allowSignUp(),
                        userTypeState = fragment.settingsViewModel.userType,
                        invitesCount = fragment.settingsViewModel.invitesCount,
                        availableFriendsCount = fragment.settingsViewModel.availableFriendsCount,
                        onlineVisibilityState = fragment.settingsViewModel.onlineVisibilitySettingState,
                    )
                }
                // The landscape profile gate receives only engagement info, the current profile
                // and the event handler, with no internet or social state.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGateLandscape(
                        engagementInfoState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.settingsViewModel.currentProfileState,
                        eventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                            fragment = fragment,
                            isResume = false,
                        ),
                    )
                }

                else -> {
                    // Any other menu type renders nothing here and writes this error again on each
                    // recomposition.
                    Log.e(logTag, "Unsupported MenuSettingType: $menuSettingType")
                }
            }
        } else {
            when (menuSettingType) {
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        engagementInfoState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesListState = fragment.discoveryViewModel.gamesLogoState,
                        startPlayingTextRes = R.string.g2g_discovery_play_game_button,
                        startPlayingIconTextRes = R.string.g2g_discovery_play,
                        achievementsEnabled = AchievementsFeature.isEnabled(),
                        achievementCountState = fragment.settingsViewModel.achievementCount,
                        currentProfileState = fragment.settingsViewModel.currentProfileState,
                        eventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                            fragment = fragment,
                            isResume = false,
                        ),
                        aboutGameState = fragment.settingsViewModel.aboutGame,
                        socialFeatureFlags = fragment.settingsViewModel.socialFeatureFlagsState,
                        allowUpsell = fragment.settingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = fragment.settingsViewModel.allowSignUp(),
                        userTypeState = fragment.settingsViewModel.userType,
                        invitesCount = fragment.settingsViewModel.invitesCount,
                        availableFriendsCount = fragment.settingsViewModel.availableFriendsCount,
                        onlineVisibilityState = fragment.settingsViewModel.onlineVisibilitySettingState,
                    )
                }
                // Only the portrait post-play layout passes playAgainContainerColors: the
                // input-surface color, then the error-border color at alpha 0.4, 0.6 and 0.7.
                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    DiscoveryHomePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        engagementInfoState = fragment.discoveryViewModel.discoveryViewState,
                        currentGameState = fragment.discoveryViewModel.currentGameState,
                        gamesListState = fragment.discoveryViewModel.gamesLogoState,
                        startPlayingTextRes = R.string.g2g_discovery_resume_button,
                        startPlayingIconTextRes = R.string.g2g_discovery_resume,
                        achievementsEnabled = AchievementsFeature.isEnabled(),
                        achievementCountState = fragment.settingsViewModel.achievementCount,
                        currentProfileState = fragment.settingsViewModel.currentProfileState,
                        eventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                            fragment = fragment,
                            isResume = true,
                        ),
                        aboutGameState = fragment.settingsViewModel.aboutGame,
                        socialFeatureFlags = fragment.settingsViewModel.socialFeatureFlagsState,
                        allowUpsell = fragment.settingsViewModel.allowUpsellToRegisteredGuest(),
                        allowSignUp = fragment.settingsViewModel.allowSignUp(),
                        userTypeState = fragment.settingsViewModel.userType,
                        invitesCount = fragment.settingsViewModel.invitesCount,
                        availableFriendsCount = fragment.settingsViewModel.availableFriendsCount,
                        onlineVisibilityState = fragment.settingsViewModel.onlineVisibilitySettingState,
                        playAgainContainerColors = listOf(
                            diff.set.InputSurface.composeColor(),
                            Token.Color.InputBorderError.composeColor().copy(alpha = 0.4f),
                            Token.Color.InputBorderError.composeColor().copy(alpha = 0.6f),
                            Token.Color.InputBorderError.composeColor().copy(alpha = 0.7f),
                        ),
                    )
                }
                // Unlike the landscape gate, the portrait gate also receives internet, about-game,
                // social-flag and user-type state.
                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGatePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        engagementInfoState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.settingsViewModel.currentProfileState,
                        aboutGameState = fragment.settingsViewModel.aboutGame,
                        eventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                            fragment = fragment,
                            isResume = false,
                        ),
                        socialFeatureFlags = fragment.settingsViewModel.socialFeatureFlagsState,
                        userTypeState = fragment.settingsViewModel.userType,
                    )
                }

                else -> {
                    Log.e(logTag, "Unsupported MenuSettingType: $menuSettingType")
                }
            }
        }
    }
    /**
     * As a LogTagProvider, the companion supplies the logTag used by the Log.e calls above.
     */
    companion object : LogTagProvider("DiscoveryMenuFragment") {
        const val TAG = "DiscoveryMenuFragment"
        private const val MENU_SETTING_TYPE_KEY = "MenuSettingType"

        /**
         * The type travels in the arguments Bundle, which the system restores when it recreates
         * the fragment. onCreateView reads it back under the same key.
         */
        fun newInstance(menuSettingType: MenuSettingType): DiscoveryMenuFragment {
            val fragment = DiscoveryMenuFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(MENU_SETTING_TYPE_KEY, menuSettingType)
            }
            return fragment
        }

        /**
         * Needs an attached activity, because requireActivity() throws otherwise.
         */
        private fun createSettingsRepo(fragment: DiscoveryMenuFragment): SettingsRepo {
            return SettingsRepo.fromActivity(
                fragment.requireActivity(),
            )
        }

        /**
         * The handler is bound to the current settingsViewModel and the host activity, which must
         * be a NetflixActivity or the cast throws.
         */
        private fun createActionHandler(fragment: DiscoveryMenuFragment): MenuActionHandler {
            return MenuActionHandler(
                fragment.settingsViewModel,
                (fragment.requireActivity() as NetflixActivity),
            )
        }
    }

    /**
     * Forces creation of the action handler, so calling it before onCreateView has assigned
     * settingsViewModel fails.
     */
    override fun willStartHandleCreationFlow(): Boolean =
        actionHandlerLazy.value.checkForceHandleCreation()

    /**
     * The handler gets these two methods as its show/hide callbacks, so loading events have no
     * visible effect in this fragment.
     */
    override fun showLoadingScreen() {
        // Do nothing
    }

    override fun hideLoadingScreen() {
        // Do nothing
    }

    override fun fetchProfilesList() {
        settingsViewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        settingsViewModel.refreshProfilesList()
    }

    /**
     * Both view models re-read connectivity from the current context.
     */
    override fun onNetworkChange() {
        settingsViewModel.onNetworkChange(requireContext())
        discoveryViewModel.onNetworkChange(requireContext())
    }

    /**
     * Starts false, so the first onResume skips a refetch that onCreateView has just done. It is
     * never reset, so every resume after the first pause refetches profiles and network state.
     */
    private var paused = false
    override fun onResume() {
        super.onResume()
        if (paused) {
            fetchProfilesList()
            onNetworkChange()
        }
    }

    override fun onPause() {
        super.onPause()
        // Setting the flag here is what lets the next onResume refresh.
        paused = true
    }
}
