package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.a.GlideImageRepository
import com.netflix.a.LocalImageRepository
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePage
import com.netflix.mediaclient.util.withTestTag
import kotlinx.coroutines.flow.StateFlow

/**
 * The menu before play in portrait: the profile the game will start with, which a tap confirms,
 * the discovery page below it and the game's details at the end.
 */
@Composable
fun DiscoveryProfileGatePortrait(
    internetState: StateFlow<InternetState>,
    engagementInfoState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGameState: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlags: StateFlow<SocialFeatureFlags>,
    userTypeState: StateFlow<UserType?>,
) {
    Column(
        Modifier
            .fillMaxSize()
            .withTestTag("DiscoveryProfileGatePortrait"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ProvideImageRepository { ConfirmProfile(currentProfileState, eventHandler, Modifier.fillMaxWidth().padding(16.dp)) }
        // the page is a lazy list: it takes the height left between the profile and the game's details
        Box(Modifier.weight(1f)) { DiscoveryHomePage(internetState, engagementInfoState, eventHandler, listOf(Color.Transparent, Color.Black), landscape = false) }
        AboutGame(aboutGameState, Modifier.fillMaxWidth().padding(16.dp))
    }
}

/**
 * The menu before play in landscape: the profile to confirm at the start, the discovery page
 * beside it.
 */
@Composable
fun DiscoveryProfileGateLandscape(
    engagementInfoState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
) {
    val state by engagementInfoState.collectAsStateWithLifecycle()
    Row(Modifier.fillMaxSize().withTestTag("DiscoveryProfileGateLandscape")) {
        ProvideImageRepository {
            ConfirmProfile(
                currentProfileState,
                eventHandler,
                Modifier
                    .width(280.dp)
                    .fillMaxHeight()
                    .padding(16.dp),
            )
        }
        DiscoveryDeppPage(state, eventHandler, Modifier.fillMaxWidth())
    }
}

/** The profile's avatar loads through the screens' image repository, as the home's profile card does. */
@Composable
private fun ProvideImageRepository(content: @Composable () -> Unit) {
    val context = LocalContext.current
    CompositionLocalProvider(LocalImageRepository provides (LocalImageRepository.current ?: remember { GlideImageRepository(context) }), content = content)
}
