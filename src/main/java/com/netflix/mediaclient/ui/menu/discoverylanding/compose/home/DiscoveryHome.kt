/*
 * Builds the game menu's home screen in two orientations that share one action column and one
 * discovery page. DiscoveryHomePortrait stacks DiscoveryHomeActions above DiscoveryHomePage;
 * DiscoveryHomeLandscape puts a fixed-width, scrollable action column beside the page. The actions
 * read their StateFlows with lifecycle-aware collection and their LiveData through the local
 * observeAsState, and turn most taps into events on the shared DiscoveryMenuFragmentEventHandler.
 * The settings button sends no event; it flips a flag local to the composition that shows the
 * bottom menu. DiscoveryHomePage picks between the page and an error notice from the connectivity
 * and loading state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.a.GlideImageRepository
import com.netflix.a.LocalImageRepository
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.menu2.ProfileCard
import com.netflix.mediaclient.util.withTestTag
import kotlinx.coroutines.flow.StateFlow

/**
 * The menu's home page in portrait: the current game with its play or resume button, the
 * achievements, friends and account actions, then the discovery page of other games.
 */
@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    engagementInfoState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesListState: StateFlow<String>,
    @StringRes startPlayingTextRes: Int,
    @StringRes startPlayingIconTextRes: Int,
    achievementsEnabled: Boolean,
    achievementCountState: LiveData<AchievementCount>,
    currentProfileState: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGameState: LiveData<MenuAboutGame>,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    allowUpsell: Boolean,
    allowSignUp: Boolean,
    userTypeState: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibilityState: StateFlow<OnlineVisibilitySettingWrapper?>,
    playAgainContainerColors: List<Color> = listOf(Color.Transparent, Color.Black),
) {
    // The actions come first and the page takes what follows; this column does not scroll, unlike
    // the landscape action column.
    Column(
        Modifier
            .fillMaxSize()
            .withTestTag("DiscoveryHomePortrait"),
    ) {
        // Arguments are positional and must follow DiscoveryHomeActions' parameter order. Several
        // neighbours share a type (invitesCount and availableFriendsCount are both StateFlow<Int>;
        // allowUpsell and allowSignUp are both Boolean), so a swap would still compile.
        // internetState moves near the end here. The play label comes from startPlayingIconTextRes
        // in portrait, while landscape uses startPlayingTextRes.
        DiscoveryHomeActions(
            currentGameState, gamesListState, stringResource(startPlayingIconTextRes), achievementsEnabled,
            achievementCountState, currentProfileState, eventHandler, aboutGameState, socialFeatureFlags,
            allowUpsell, allowSignUp, userTypeState, invitesCount, availableFriendsCount, internetState,
            onlineVisibilityState, Modifier.padding(16.dp),
        )
        // Portrait passes the caller's gradient, which defaults to transparent into black.
        DiscoveryHomePage(internetState, engagementInfoState, eventHandler, playAgainContainerColors, landscape = false)
    }
}

/**
 * The menu's home page in landscape: the actions in a column at the start, the discovery page
 * beside them.
 */
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    engagementInfoState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesListState: StateFlow<String>,
    @StringRes startPlayingTextRes: Int,
    achievementsEnabled: Boolean,
    currentProfileState: StateFlow<UserProfile?>,
    achievementCountState: LiveData<AchievementCount>,
    aboutGameState: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    allowUpsell: Boolean,
    allowSignUp: Boolean,
    userTypeState: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibilityState: StateFlow<OnlineVisibilitySettingWrapper?>,
) {
    // The action column has a fixed 280dp width and the page fills the rest of the row.
    Row(Modifier.fillMaxSize().withTestTag("DiscoveryHomeLandscape")) {
        // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled
        // content and scrolls with the buttons.
        DiscoveryHomeActions(
            currentGameState, gamesListState, stringResource(startPlayingTextRes), achievementsEnabled,
            achievementCountState, currentProfileState, eventHandler, aboutGameState, socialFeatureFlags,
            allowUpsell, allowSignUp, userTypeState, invitesCount, availableFriendsCount, internetState,
            onlineVisibilityState,
            Modifier
                .width(280.dp)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        )
        // Landscape always uses the fixed transparent-to-black gradient; it takes no colour
        // parameter.
        DiscoveryHomePage(internetState, engagementInfoState, eventHandler, listOf(Color.Transparent, Color.Black), landscape = true)
    }
}

/**
 * The signed-in profile's card, the game's title and the buttons: play or resume, achievements,
 * friends, the sign-up offers for guests, and the settings sheet.
 */
@Composable
private fun DiscoveryHomeActions(
    currentGameState: StateFlow<CurrentGame>,
    gamesListState: StateFlow<String>,
    startPlayingText: String,
    achievementsEnabled: Boolean,
    achievementCountState: LiveData<AchievementCount>,
    currentProfileState: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGameState: LiveData<MenuAboutGame>,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    allowUpsell: Boolean,
    allowSignUp: Boolean,
    userTypeState: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    internetState: StateFlow<InternetState>,
    onlineVisibilityState: StateFlow<OnlineVisibilitySettingWrapper?>,
    modifier: Modifier,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and each
    // new value recomposes the column.
    val currentGame by currentGameState.collectAsStateWithLifecycle()
    val userType by userTypeState.collectAsStateWithLifecycle()
    val flags by socialFeatureFlags.collectAsStateWithLifecycle()
    val invites by invitesCount.collectAsStateWithLifecycle()
    val availableFriends by availableFriendsCount.collectAsStateWithLifecycle()
    // The LiveData goes through the local observeAsState, so achievementCount stays null until the
    // LiveData holds a value.
    val achievementCount by achievementCountState.observeAsState()
    val profile by currentProfileState.collectAsStateWithLifecycle()
    val onlineVisibility by onlineVisibilityState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The flag is kept with remember, not rememberSaveable, so the sheet closes when this
    // composable leaves the composition or the activity is recreated.
    var showSettings by remember { mutableStateOf(false) }
    // isGuest decides which of the achievements, friends and upsell buttons appear below.
    val isGuest = UserType.isGuest(userType)

    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // the signed-in profile, once loaded: its avatar, name, handle and online visibility (the card
        // keeps the description it was first composed with, and its text column grows from its first size)
        CompositionLocalProvider(LocalImageRepository provides (LocalImageRepository.current ?: remember { GlideImageRepository(context) })) {
            // Nothing is drawn until the profile flow delivers a non-null profile. The provider
            // above reuses an image repository already in the composition, and otherwise remembers
            // one built from the context.
            profile?.let { ProfileCard(it, onlineVisibility) }
        }
        // The title comes from the collected CurrentGame and updates whenever that flow emits.
        HawkinsText(
            currentGame.title,
            Modifier.withTestTag("DiscoveryHome_game_title"),
            typography = Token.Typography.HeaderStandard,
        )
        // LaunchedEffect(Unit) runs once each time this composable enters the composition, not on
        // recomposition. Switching orientation composes a new column, so the impression is sent
        // again.
        LaunchedEffect(Unit) { eventHandler.handleEvent(Event.OpenContinueToPlayImpression) }
        // The play button is shown to every user type. Its click always sends
        // OpenContinueToPlay(true).
        BillboardActionButton(
            text = startPlayingText,
            testTag = "DiscoveryHome_play_button",
            onClick = { eventHandler.handleEvent(Event.OpenContinueToPlay(true)) },
            icon = HawkinsIcon.Play,
        )
        // Both conditions must hold. A guest never sees achievements, even when the feature is
        // enabled.
        if (achievementsEnabled && !isGuest) {
            BillboardActionButton(
                text = stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_achievements),
                testTag = "DiscoveryHome_achievements_button",
                onClick = { eventHandler.handleEvent(Event.OpenAchievements) },
                icon = HawkinsIcon.Trophy,
            ) {
                // The text stays null until a count has arrived. With 3 unlocked out of 10, it
                // reads "3/10".
                val count = achievementCount
                AchievementsExtraInfo(count?.let { "${it.unlocked}/${it.total}" }, null)
            }
        }
        // The friends entry depends on the collected social flag as well as the user type.
        if (flags.friends.enabled && !isGuest) {
            BillboardActionButton(
                text = stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_friends),
                testTag = "DiscoveryHome_friends_button",
                onClick = { eventHandler.handleEvent(Event.OpenFriends) },
                icon = HawkinsIcon.UserList,
            ) {
                // Both counts are the latest collected values; a new emission of either one
                // recomposes this slot.
                FriendsExtraInfo(invites, availableFriends)
            }
        }
        // Under allowUpsell, a guest gets two buttons, register and sign in.
        if (isGuest && allowUpsell) {
            BillboardActionButton(
                text = stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_register),
                testTag = "DiscoveryHome_register_button",
                onClick = { eventHandler.handleEvent(Event.UpsellRegister) },
                icon = HawkinsIcon.UserAdd,
            )
            BillboardActionButton(
                text = stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_sign_in),
                testTag = "DiscoveryHome_sign_in_button",
                onClick = { eventHandler.handleEvent(Event.UpsellSignIn) },
                icon = HawkinsIcon.User,
            )
        }
        // The sign-up button is gated separately. A guest with both allowUpsell and allowSignUp
        // true sees all three upsell buttons.
        if (isGuest && allowSignUp) {
            BillboardActionButton(
                text = stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_sign_up),
                testTag = "DiscoveryHome_sign_up_button",
                onClick = { eventHandler.handleEvent(Event.UpsellSignUp) },
                icon = HawkinsIcon.UserFill,
            )
        }
        // Settings appears for every user type; its tap only sets the local flag.
        BillboardActionButton(
            text = stringResource(com.netflix.nfgsdk.R.string.g2g_discovery_settings),
            testTag = "DiscoveryHome_settings_button",
            onClick = { showSettings = true },
            icon = HawkinsIcon.Settings,
        )
    }
    // The bottom menu is composed outside the column, so it takes neither the column's modifier
    // nor its spacing. Its dismiss callback clears the flag.
    if (showSettings) {
        // The cast only widens the type argument to nullable. Generic types are erased at runtime,
        // so the same LiveData object is passed.
        @Suppress("UNCHECKED_CAST")
        BottomMenu(
            internetState,
            currentProfileState,
            eventHandler,
            aboutGameState as LiveData<MenuAboutGame?>,
            flags,
            userType,
            dismiss = { showSettings = false },
        )
    }
}

/**
 * The discovery page, or the error notice when the device is offline or the page failed to load.
 */
@Composable
internal fun DiscoveryHomePage(
    internetState: StateFlow<InternetState>,
    engagementInfoState: StateFlow<DiscoveryViewState>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    backgroundGradient: List<Color>,
    landscape: Boolean,
) {
    val internet by internetState.collectAsStateWithLifecycle()
    val state by engagementInfoState.collectAsStateWithLifecycle()
    // The notice replaces the page when the device is offline, or when loading failed and no data
    // is held. ERROR with earlier data still shows that data. INITIAL or LOADING with no data
    // shows the page with null data.
    if (!internet.isOnline() || (state.pageLoadingState == LoadingState.ERROR && state.data == null)) {
        // Orientation decides only which notice layout is used.
        if (landscape) {
            ErrorNoticeLandscape(Modifier.fillMaxWidth())
        } else {
            ErrorNoticePortrait(Modifier.fillMaxWidth())
        }
    } else {
        // The whole view state goes to the page, with 8dp of vertical content padding and the
        // given gradient.
        DiscoveryDeppPage(
            state,
            eventHandler,
            Modifier.fillMaxWidth(),
            PaddingValues(vertical = 8.dp),
            backgroundGradient,
        )
    }
}
