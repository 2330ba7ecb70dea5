/*
 * Shows the discovery menu's settings and support options in a modal bottom sheet. BottomMenu
 * reads the user profile to choose the game handle button's label, opens the sheet fully expanded
 * with no drag handle, and passes two social feature flags down as booleans. BottomMenuContent
 * lays out a scrolling column with two headed groups of full-width buttons, then an about-game
 * section, and places a close button over its top-right corner. Each menu button sends one event
 * to the event handler and then closes the sheet through dismiss. The file-level opt-in is needed
 * because ModalBottomSheet and rememberModalBottomSheetState are experimental Material3 APIs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag as withTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts the menu in a ModalBottomSheet, closing it through dismiss on a swipe down or a scrim tap,
 * and works out the game handle label before any content is built. The modifier is applied to the
 * inner card, not to the sheet.
 */
@Composable
fun BottomMenu(
    internetStateFlow: StateFlow<InternetState>,
    userProfileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    game: LiveData<MenuAboutGame?>,
    socialGlobalFeatureFlags: SocialFeatureFlags,
    userType: UserType?,
    dismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading .value below subscribes this composable, so a profile change recomposes the sheet
    // and can switch the button label while the menu is open.
    val userProfile = userProfileFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Uses the same surface token as the card and its inner box, so the sheet, card and scroll
    // area all show one colour.
    val containerColor = ColorTokens.Color.SurfaceLow.composeColor()

    // A null profile and a profile without a handle are treated alike: both null and "" produce
    // the create label, and any non-empty handle produces the manage label.
    val gameHandle = userProfile.value?.fullHandle
    val gameHandleText = if (gameHandle.isNullOrEmpty()) {
        context.getString(R.string.menu_create_game_handle_button)
    } else {
        context.getString(R.string.menu_manage_game_handle_button)
    }

    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        // Opens expanded; the sheet behind the card, down to the navigation bar, takes containerColor
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = containerColor,
        dragHandle = null,
    ) {
        // Arguments are positional, so their order must match BottomMenuContent's parameters:
        // settings.enabled becomes isOnlineVisibilityEnabled and blocking.enabled becomes
        // isPlayerBlockingEnabled.
        BottomMenuContent(
            internetStateFlow,
            gameHandleText,
            eventHandler,
            userType,
            dismiss,
            game,
            socialGlobalFeatureFlags.settings.enabled,
            socialGlobalFeatureFlags.blocking.enabled,
            modifier
        )
    }
}

/**
 * Builds the sheet body. Visibility depends on the two flags and on userType, and connectivity
 * only enables or disables buttons, never hides them.
 */
@Composable
private fun BottomMenuContent(
    internetStateFlow: StateFlow<InternetState>,
    gameHandleText: String,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    userType: UserType?,
    dismiss: () -> Unit,
    game: LiveData<MenuAboutGame?>,
    isOnlineVisibilityEnabled: Boolean,
    isPlayerBlockingEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Reading this state recomposes the content on each emission, so the switch-profile and
    // sign-out buttons turn on or off as connectivity changes.
    val internetStateValue = internetStateFlow.collectAsStateWithLifecycle()
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ColorTokens.Color.SurfaceLow.composeColor()
        )
    ) {
        // A Box lets the close button be drawn over the scrolling column. It is declared after the
        // Column, so it sits on top and does not scroll away.
        Box(
            modifier = Modifier
                .background(ColorTokens.Color.SurfaceLow.composeColor())
                .fillMaxWidth()
        ) {
            // Scrolling keeps every option reachable when the sheet is taller than the screen. The
            // "BottomMenu" tag and the per-button tags below let UI tests find these elements.
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .withTag("BottomMenu"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Heading semantics let screen-reader users jump between the two section titles.
                Text(
                    text = stringResource(R.string.g2g_discovery_profile_settings_section_title),
                    foreground = Token.Color.Foreground,
                    modifier = Modifier
                        .semantics { heading() }
                        .padding(bottom = 16.dp)
                        .withTag("BottomMenu-title"),
                    typography = Token.Typography.Title
                )

                if (isOnlineVisibilityEnabled) {
                    // In every button's onClick, the event is sent before dismiss(), so the
                    // handler receives it even if closing the sheet removes this composition.
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_online_visibility),
                        icon = HawkinsIcon.Eye,
                        modifier = Modifier
                            .withTag("BottomMenu-online-visibility-button"),
                        onClick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility)
                            dismiss()
                        }
                    )
                }

                // Always shown. Its label is the create or manage text chosen in BottomMenu from
                // the profile's handle.
                ButtonFullForSheet(
                    text = gameHandleText,
                    icon = HawkinsIcon.Pencil,
                    modifier = Modifier
                        .withTag("BottomMenu-game-handle-button"),
                    onClick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle)
                        dismiss()
                    }
                )
                // Covers both guest kinds. Later checks use isGuest alone, so a registered guest
                // loses only this switch-profile button.
                val isGuestUser =
                    UserType.isGuest(userType) || UserType.isRegisteredGuest(userType)

                // Hidden for guests. For other users it is shown but disabled while offline,
                // because it is enabled only when isOnline() is true.
                if (!isGuestUser) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_switch_profile),
                        icon = HawkinsIcon.Profiles,
                        modifier = Modifier
                            .withTag("BottomMenu-switch-profile-button"),
                        enabled = internetStateValue.value.isOnline(),
                        onClick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                            dismiss()
                        }
                    )
                }
                // Shown only when the blocking feature flag is enabled.
                if (isPlayerBlockingEnabled) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_blocked_players),
                        icon = HawkinsIcon.CircleSlash,
                        modifier = Modifier
                            .withTag("BottomMenu-blocked-players-button"),
                        onClick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers)
                            dismiss()
                        }
                    )
                }
                // Vertical padding puts 16dp between this title and the last button of the
                // settings group.
                Text(
                    text = stringResource(R.string.g2g_discovery_support_section_title),
                    foreground = Token.Color.Foreground,
                    modifier = Modifier
                        .semantics { heading() }
                        .padding(vertical = 16.dp)
                        .withTag("BottomMenu-support-title"),
                    typography = Token.Typography.Title
                )
                // Hidden only when isGuest is true, so registered guests still see the account
                // button.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_account),
                        icon = HawkinsIcon.User,
                        modifier = Modifier
                            .withTag("BottomMenu-account-button"),
                        onClick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting)
                            dismiss()
                        }
                    )
                }
                // The community guidelines, help and licenses buttons have no conditions and
                // appear for every user type, flag setting and connection state.
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_game_community_guidelines),
                    icon = HawkinsIcon.Users3,
                    modifier = Modifier
                        .withTag("BottomMenu-community-guidelines-button"),
                    onClick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines)
                        dismiss()
                    }
                )
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_help),
                    icon = HawkinsIcon.CircleQuestionMark,
                    modifier = Modifier
                        .withTag("BottomMenu-help-button"),
                    onClick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenHelp)
                        dismiss()
                    }
                )
                ButtonFullForSheet(
                    text = stringResource(R.string.open_source_licenses_title),
                    icon = HawkinsIcon.Document,
                    modifier = Modifier
                        .withTag("BottomMenu-license-button"),
                    onClick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenLicense)
                        dismiss()
                    }
                )
                // Hidden only for isGuest, like the account button. Like switch profile, it is
                // disabled while isOnline() is false.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_sign_out),
                        icon = HawkinsIcon.LinkOut,
                        modifier = Modifier
                            .withTag("BottomMenu-sign-out-button"),
                        enabled = internetStateValue.value.isOnline(),
                        onClick = {
                            eventHandler.handleEvent(
                                DiscoveryMenuFragmentEventHandler.Event.OpenSignOut
                            )
                            dismiss()
                        }
                    )
                }
                // Adds 16dp of space between the last button and the about-game section.
                Spacer(modifier = Modifier.height(16.dp))
                // Receives the game LiveData unchanged; the Text and ButtonFullForSheet calls
                // above pass no such data.
                AboutGame(
                    game = game,
                    modifier = Modifier
                        .withTag("BottomMenu_about_game")
                )
                // Adds space equal to the navigation bar inset, so the end of the column can
                // scroll clear of the system navigation bar.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }

            // Closes the sheet without sending any event to the handler. It is aligned to the
            // Box's top end with 16dp padding, over the first section title.
            HawkinsIconButton(
                buttonType = HawkinsButtonType.Secondary,
                onClick = { dismiss() },
                icon = HawkinsIcon.X,
                contentDescription = stringResource(R.string.accessibility_close_button_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .withTag("BottomMenu-close-button"),
                size = HawkinsButtonSize.Small,
            )
        }
    }
}
