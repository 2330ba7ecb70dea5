/*
 * Shows a modal bottom sheet of profile and support settings, where each row sends a MenuUiEvent
 * to the caller's UiEventHandler and then closes the sheet. ProfileSettingsSheet owns the
 * SheetState, works out the game-handle label from the profile and sets the dialog window's
 * system-bar icon style. It hands plain values to ProfileSettingsSheetBody, which picks one of two
 * scrolling columns based on overHeightThreshold(). Both columns render the same
 * ProfileSettingsSheetItems followed by AboutGame. Every row click, and the close button, routes
 * onDismiss through hideSheetThen using the shared sheetState and the coroutine scope created in
 * the body.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.ui.components.sheet.hideSheetThen
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.MetricText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Entry point for the sheet. The Boolean flags only decide which rows appear. profile is read only
 * to choose the handle row's label. onDismiss is used both as the sheet's dismiss request and as
 * the callback after each button's hideSheetThen.
 */
@Composable
fun ProfileSettingsSheet(
    profile: UserProfile?,
    game: MenuAboutGame?,
    handler: UiEventHandler,
    onDismiss: () -> Unit,
    isKidsProfile: Boolean,
    hasMultipleProfiles: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set to true, the sheet has no half-expanded resting state, so it
    // opens straight to full height. This same state object is passed down to every button so that
    // hideSheetThen acts on the sheet that is actually showing.
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // dragHandle = null removes the grab bar. The sheet can still be dismissed through
    // onDismissRequest, for example by a scrim tap or back press, or through the close button in
    // the title row.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        modifier = modifier.testTag(
            tag = TEST_TAG_PROFILE_SETTINGS_SHEET,
        ),
        dragHandle = null,
    ) {
        // Picks the label for the handle row. A null profile or a null or empty full handle gives
        // the create label; any non-empty handle gives the manage label. For example, a null
        // profile makes profile?.getFullHandle() null, and isNullOrEmpty() on null is true, so the
        // create text is used.
        val handleSettingTitle = if (profile?.getFullHandle().isNullOrEmpty()) {
            stringResource(
                id = R.string.menu_create_game_handle_button,
            )
        } else {
            stringResource(
                id = R.string.menu_manage_game_handle_button,
            )
        }

        // ModalBottomSheet hosts its content in a dialog window, so the current view's parent is
        // cast to DialogWindowProvider to reach that window. If the cast or the window is null, no
        // SideEffect is registered and the bar icons are left unchanged.
        val view = LocalView.current
        (view.parent as? DialogWindowProvider)?.window?.let {
            // SideEffect reapplies both flags after every successful composition of this content.
            // This keeps the dialog window's bar icon style in place while the sheet is shown.
            // Setting each flag to false selects the light icon variant.
            SideEffect {
                // Use light-colored status and navigation bar icons
                WindowCompat.getInsetsController(it, view)
                    .isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(it, view)
                    .isAppearanceLightNavigationBars = false
            }
        }
        // Only the resolved label string is passed down, not the profile, so the body and the item
        // list never read the profile directly.
        ProfileSettingsSheetBody(
            handler = handler,
            handleSettingTitle = handleSettingTitle,
            game = game,
            sheetState = sheetState,
            onDismiss = onDismiss,
            isKidsProfile = isKidsProfile,
            hasMultipleProfiles = hasMultipleProfiles,
            showOnlineVisibility = showOnlineVisibility,
            showBlockedPlayers = showBlockedPlayers,
        )
    }
}

/**
 * Paints the sheet background at full width and chooses the column layout. It also creates the one
 * coroutine scope that every button shares.
 */
@Composable
private fun ProfileSettingsSheetBody(
    handler: UiEventHandler,
    handleSettingTitle: String,
    game: MenuAboutGame?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    isKidsProfile: Boolean,
    hasMultipleProfiles: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    // The scope comes from rememberCoroutineScope, so it is tied to this composable's time in
    // composition and is cancelled when the body leaves it. hideSheetThen receives this scope on
    // every click.
    val scope = rememberCoroutineScope()
    BoxWithConstraints(
        modifier = Modifier
            .background(
                color = resolveColor(HawkinsTokens.ColorToken.SheetBackground),
            )
            .fillMaxWidth(),
    ) {
        // The branch depends on overHeightThreshold(), which is evaluated inside the
        // BoxWithConstraints scope. If the result flips, the composable that was showing leaves
        // composition, and its remembered scroll state goes with it.
        if (overHeightThreshold()) {
            ProfileSettingsSheetScrollColumn(
                sheetState = sheetState,
                scope = scope,
                onDismiss = onDismiss,
                handler = handler,
                handleSettingTitle = handleSettingTitle,
                game = game,
                isKidsProfile = isKidsProfile,
                hasMultipleProfiles = hasMultipleProfiles,
                showOnlineVisibility = showOnlineVisibility,
                showBlockedPlayers = showBlockedPlayers,
            )
        } else {
            ProfileSettingsSheetScrollColumnCompact(
                sheetState = sheetState,
                scope = scope,
                onDismiss = onDismiss,
                handler = handler,
                handleSettingTitle = handleSettingTitle,
                game = game,
                isKidsProfile = isKidsProfile,
                hasMultipleProfiles = hasMultipleProfiles,
                showOnlineVisibility = showOnlineVisibility,
                showBlockedPlayers = showBlockedPlayers,
            )
        }
    }
}

/**
 * Layout used when overHeightThreshold() returns true: a scrollable, full-width column with the
 * settings rows followed by the game details.
 */
@Composable
private fun ProfileSettingsSheetScrollColumn(
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    handleSettingTitle: String,
    game: MenuAboutGame?,
    isKidsProfile: Boolean,
    hasMultipleProfiles: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    // This scroll state is remembered only inside this composable, so each branch keeps its own
    // scroll position. A branch that re-enters composition starts again at the top.
    val scroll: ScrollState = rememberScrollState()
    // verticalScroll is applied before wrapContentHeight, so the column takes its content height
    // and can scroll when the rows plus AboutGame are taller than the space the sheet allows.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(
                state = scroll,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        ProfileSettingsSheetItems(
            sheetState = sheetState,
            scope = scope,
            onDismiss = onDismiss,
            handler = handler,
            handleSettingTitle = handleSettingTitle,
            isKidsProfile = isKidsProfile,
            hasMultipleProfiles = hasMultipleProfiles,
            showOnlineVisibility = showOnlineVisibility,
            showBlockedPlayers = showBlockedPlayers,
        )
        // The bottom navigation-bar inset is applied first and the 8dp padding second. The 8dp gap
        // therefore sits above the inset area, and the last content is not drawn under the
        // navigation bar. game is passed on unchanged, including when it is null.
        AboutGame(
            game = game,
            modifier = Modifier
                .windowInsetsPadding(
                    insets = WindowInsets.navigationBars.only(
                        sides = WindowInsetsSides.Bottom,
                    ),
                )
                .padding(
                    all = 8.0.dp,
                )
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME,
                ),
        )
    }
}

/**
 * Layout used when overHeightThreshold() returns false. It takes the same parameters and builds
 * the same item list and AboutGame footer.
 */
@Composable
private fun ProfileSettingsSheetScrollColumnCompact(
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    handleSettingTitle: String,
    game: MenuAboutGame?,
    isKidsProfile: Boolean,
    hasMultipleProfiles: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    // Holds its own remembered scroll position, separate from the other branch.
    val scroll: ScrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(
                state = scroll,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        ProfileSettingsSheetItems(
            sheetState = sheetState,
            scope = scope,
            onDismiss = onDismiss,
            handler = handler,
            handleSettingTitle = handleSettingTitle,
            isKidsProfile = isKidsProfile,
            hasMultipleProfiles = hasMultipleProfiles,
            showOnlineVisibility = showOnlineVisibility,
            showBlockedPlayers = showBlockedPlayers,
        )
        AboutGame(
            game = game,
            modifier = Modifier
                .windowInsetsPadding(
                    insets = WindowInsets.navigationBars.only(
                        sides = WindowInsetsSides.Bottom,
                    ),
                )
                .padding(
                    all = 8.0.dp,
                )
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME,
                ),
        )
    }
}

/**
 * Emits the sheet's rows straight into the caller's Column; the ColumnScope receiver means it can
 * only be called from inside one. Visibility example: with isKidsProfile true, hasMultipleProfiles
 * true, and showOnlineVisibility false, the rows are the title row, handle, blocked players only
 * if showBlockedPlayers is true, support title, guidelines, licenses and help. Switch profile,
 * account and sign out are all left out.
 */
@Composable
private fun ColumnScope.ProfileSettingsSheetItems(
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    handler: UiEventHandler,
    handleSettingTitle: String,
    isKidsProfile: Boolean,
    hasMultipleProfiles: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    // The title gets weight 1f within this Row, so it takes the leftover width and pushes the
    // close button to the trailing edge.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SheetSectionTitle(
            stringResource(
                id = R.string.g2g_discovery_profile_settings_section_title,
            ),
            Modifier
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE,
                )
                .weight(1.0f),
        )
        // The close button sends no UiEvent. It only passes onDismiss through hideSheetThen, so
        // the caller sees a plain dismissal.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            onClick = ProfileSettingsSheet@{
                hideSheetThen(sheetState, scope) {
                    onDismiss()
                }
            },
            buttonIcon = HawkinsIcon.Close,
            contentDescription = stringResource(
                id = R.string.accessibility_close_button_description,
            ),
            buttonSize = HawkinsButtonSize.Small,
            modifier = Modifier
                .padding(
                    all = 16.0.dp,
                )
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON,
                ),
        )
    }
    // The online visibility row is controlled only by showOnlineVisibility. It does not look at
    // isKidsProfile.
    if (showOnlineVisibility) {
        ButtonFullForSheet(
            label = stringResource(
                id = R.string.g2g_discovery_online_visibility,
            ),
            icon = HawkinsIcon.Visibility,
            modifier = Modifier
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON,
                ),
            onClick = ProfileSettingsSheet@{
                // The event goes to the handler synchronously inside the click, before
                // hideSheetThen is called. This order holds for every row below.
                handler.onUiEvent(
                    MenuUiEvent.OpenOnlineVisibility,
                )
                hideSheetThen(sheetState, scope) {
                    onDismiss()
                }
            },
        )
    }
    // The handle row is always shown. Its label is the create or manage text chosen in
    // ProfileSettingsSheet, and it sends OpenGameHandle in both cases.
    ButtonFullForSheet(
        label = handleSettingTitle,
        icon = HawkinsIcon.Pencil,
        modifier = Modifier
            .testTag(
                tag = TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON,
            ),
        onClick = ProfileSettingsSheet@{
            handler.onUiEvent(
                MenuUiEvent.OpenGameHandle,
            )
            hideSheetThen(sheetState, scope) {
                onDismiss()
            }
        },
    )
    // Shown only when the profile is not a kids profile and hasMultipleProfiles is true. Kids
    // profiles never see this entry.
    if (!isKidsProfile && hasMultipleProfiles) {
        ButtonFullForSheet(
            label = stringResource(
                id = R.string.g2g_discovery_switch_profile,
            ),
            icon = HawkinsIcon.SwitchProfile,
            modifier = Modifier
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON,
                ),
            onClick = ProfileSettingsSheet@{
                handler.onUiEvent(
                    MenuUiEvent.OpenProfileSelector,
                )
                hideSheetThen(sheetState, scope) {
                    onDismiss()
                }
            },
        )
    }

    // The blocked players row depends only on showBlockedPlayers, so kids profiles can see it
    // whenever that flag is true.
    if (showBlockedPlayers) {
        ButtonFullForSheet(
            label = stringResource(
                id = R.string.g2g_discovery_blocked_players,
            ),
            icon = HawkinsIcon.Block,
            modifier = Modifier
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON,
                ),
            onClick = ProfileSettingsSheet@{
                handler.onUiEvent(
                    MenuUiEvent.OpenBlockedPlayers,
                )
                hideSheetThen(sheetState, scope) {
                    onDismiss()
                }
            }
        )
    }

    // size sets both width and height to 30dp. Inside the Column, its height is the space that
    // separates the profile section from the support section.
    Spacer(
        modifier = Modifier
            .size(
                size = 30.0.dp,
            ),
    )
    // The support title is not inside a Row, so unlike the first title it gets no weight and has
    // no close button beside it.
    SheetSectionTitle(
        stringResource(
            id = R.string.g2g_discovery_support_section_title,
        ),
        Modifier
            .testTag(
                tag = TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE,
            ),
    )
    // The account row is omitted for kids profiles, regardless of hasMultipleProfiles.
    if (!isKidsProfile) {
        ButtonFullForSheet(
            label = stringResource(
                id = R.string.g2g_discovery_account,
            ),
            icon = HawkinsIcon.Account,
            modifier = Modifier
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON,
                ),
            onClick = ProfileSettingsSheet@{
                handler.onUiEvent(
                    MenuUiEvent.OpenAccountSettings,
                )
                hideSheetThen(sheetState, scope) {
                    onDismiss()
                }
            },
        )
    }
    // The guidelines, licenses and help rows have no condition, so every profile type sees them.
    ButtonFullForSheet(
        label = stringResource(
            id = R.string.g2g_discovery_game_community_guidelines,
        ),
        icon = HawkinsIcon.Guidelines,
        modifier = Modifier
            .testTag(
                tag = TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON,
            ),
        onClick = ProfileSettingsSheet@{
            handler.onUiEvent(
                MenuUiEvent.OpenCommunityGuidelines,
            )
            hideSheetThen(sheetState, scope) {
                onDismiss()
            }
        },
    )
    ButtonFullForSheet(
        label = stringResource(
            id = R.string.open_source_licenses_title,
        ),
        icon = HawkinsIcon.License,
        onClick = ProfileSettingsSheet@{
            handler.onUiEvent(
                MenuUiEvent.OpenLicense,
            )
            hideSheetThen(sheetState, scope) {
                onDismiss()
            }
        },
    )
    ButtonFullForSheet(
        label = stringResource(
            id = R.string.g2g_discovery_help,
        ),
        icon = HawkinsIcon.Help,
        modifier = Modifier
            .testTag(
                tag = TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON,
            ),
        onClick = ProfileSettingsSheet@{
            handler.onUiEvent(
                MenuUiEvent.OpenHelp,
            )
            hideSheetThen(sheetState, scope) {
                onDismiss()
            }
        },
    )
    // The sign out row is the last row and, like the account row, is omitted when isKidsProfile is
    // true.
    if (!isKidsProfile) {
        ButtonFullForSheet(
            label = stringResource(
                id = R.string.g2g_discovery_sign_out,
            ),
            icon = HawkinsIcon.SignOut,
            modifier = Modifier
                .testTag(
                    tag = TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON,
                ),
            onClick = ProfileSettingsSheet@{
                handler.onUiEvent(
                    MenuUiEvent.SignOut,
                )
                hideSheetThen(sheetState, scope) {
                    onDismiss()
                }
            },
        )
    }
}

// Section header text, exposed to accessibility as a heading
@Composable
private fun SheetSectionTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain. Its test tag, and the weight added in the
    // title row, are applied before the heading semantics and the 16dp padding, so the padding
    // lies inside the area the caller sizes.
    MetricText(
        text,
        resolveColor(HawkinsTokens.ColorToken.TitleText),
        modifier
            .semantics {
                heading()
            }
            .padding(
                all = 16.0.dp,
            ),
        HawkinsTokens.TypographyToken.SectionTitle,
    )
}

/**
 * The tag strings are passed to the project's testTag modifier on the sheet root and its rows.
 * Each value is distinct, so a given string identifies one element. This root tag is chained after
 * any modifier the caller supplies to ProfileSettingsSheet.
 */
const val TEST_TAG_PROFILE_SETTINGS_SHEET =
    "test_tag_profile_settings_sheet"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON =
    "test_tag_profile_settings_sheet_blocked_players_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON =
    "test_tag_profile_settings_sheet_close_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON =
    "test_tag_profile_settings_sheet_game_handle_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON =
    "test_tag_profile_settings_sheet_switch_profile_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON =
    "test_tag_profile_settings_sheet_account_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON =
    "test_tag_profile_settings_sheet_help_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE =
    "test_tag_profile_settings_sheet_title"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON =
    "test_tag_profile_settings_sheet_online_visibility_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE =
    "test_tag_profile_settings_sheet_support_title"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON =
    "test_tag_profile_settings_sheet_community_guidelines_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON =
    "test_tag_profile_settings_sheet_sign_out_button"

/**
 * This tag is set on AboutGame in both column layouts, so the same string identifies the footer
 * whichever branch is showing.
 */
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME =
    "test_tag_profile_settings_sheet_about_game"
