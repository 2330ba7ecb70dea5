/*
 * Builds the friends screen by collecting the FriendsViewModel's flows as lifecycle-aware Compose
 * state and passing their current values, the view model's event handlers and its app view to the
 * shared SocialListScreen. Two slot lambdas fill in an add-friends button and the empty
 * blocked-players area. Each calls a private composable that takes its box scope as an explicit
 * parameter. Clicks go back to the view model through the UiEventHandler, and the add-friends
 * click also logs a FriendsClEvent.Clicked through the ClEventHandler. Two private lists hold
 * fixed sample sections.
 */
package com.netflix.games.social.ui.friends

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.sections.SectionData as SocialListSection
import com.netflix.games.social.ui.components.players.PlayerRelation as SocialListSectionType
import com.netflix.games.social.ui.components.sections.empty.EmptyFriendsListCta
import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.games.social.ui.models.SocialPlayerItem as SocialListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.FriendsViewModel
import com.netflix.games.social.ui.viewmodel.events.FriendsClEvent
import com.netflix.games.social.ui.viewmodel.events.FriendsUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonWithIcon
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

/**
 * A composable function for the Friends screen.
 *
 * @param viewModel The ViewModel for the Friends screen.
 */
@Composable
fun FriendsScreen(viewModel: FriendsViewModel, modifier: Modifier = Modifier) {
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    // Each collectAsStateWithLifecycle call collects only while the lifecycle is at least STARTED,
    // and reading .value in the call below makes FriendsScreen recompose whenever any collected
    // value changes.
    val networkRequestStateFlow =
        viewModel.networkRequestInProgress.collectAsStateWithLifecycle()
    val networkRequestErrorStateFlow =
        viewModel.networkRequestError.collectAsStateWithLifecycle()
    val friendStatusStateFlow =
        viewModel.errorState.collectAsStateWithLifecycle()
    val incomingRequestsStateFlow =
        viewModel.showIncomingRequestsCta.collectAsStateWithLifecycle()
    val blockedPlayersFlow =
        viewModel.listMode.collectAsStateWithLifecycle()
    val friendsListStateFlow =
        viewModel.friendsListModeState.collectAsStateWithLifecycle()
    val screenModeStateFlow =
        viewModel.screenModeState.collectAsStateWithLifecycle()

    // Collects the view model's itemStates, which is passed to SocialListScreen right after the
    // screen mode.
    val showSearchModeBackgroundDimState =
        viewModel.itemStates.collectAsStateWithLifecycle()

    // Collects sections with an empty persistent list as the initial value, so the first frame
    // shows no sections until the flow emits; unlike the states above, it is unwrapped to a plain
    // value here.
    val restoreFocusState =
        viewModel.sections.collectAsStateWithLifecycle(
            initialValue = persistentListOf()
        ).value

    // Every argument before the test tag is positional, so the order must match SocialListScreen's
    // parameter list. The two slot lambdas are named and pass their own receiver on as the scope.
    SocialListScreen(
        stringResource(R.string.social_friends_screen_title),
        networkRequestStateFlow.value,
        networkRequestErrorStateFlow.value,
        friendStatusStateFlow.value,
        incomingRequestsStateFlow.value,
        restoreFocusState,
        uiEventHandler,
        clEventHandler,
        appView,
        blockedPlayersFlow.value,
        friendsListStateFlow.value,
        screenModeStateFlow.value,
        showSearchModeBackgroundDimState.value,
        modifier,
        "test_tag_friends_list_screen",
        addFriendActionButton = { AddFriendsButton(uiEventHandler, clEventHandler, appView, this) },
        emptyBlockedPlayers = { BlockedPlayersEmpty(uiEventHandler, this, it) },
    )
}

/**
 * boxWithConstraintsScope.run makes the scope the receiver, so overWidthThreshold(this) is checked
 * against that box's constraints.
 */
@Composable
private fun AddFriendsButton(
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    boxWithConstraintsScope: BoxWithConstraintsScope
) = boxWithConstraintsScope.run {
    val userAccountManagementButtonModifier = Modifier
        .fillMaxWidth()
        .padding(
            vertical = if (overWidthThreshold(this)) {
                // Used when overWidthThreshold returns true, which halves the 20dp vertical
                // padding used otherwise.
                10.dp
            } else {
                20.dp
            }
        )
        .withTestTag("test_tag_add_friends_button")
    HawkinsButtonWithIcon(
        type = HawkinsButtonType.Secondary,
        text = stringResource(id = R.string.social_friends_screen_add_friends_cta_button),
        onClick = { onAddFriendsClick(uiEventHandler, clEventHandler, appView) },
        icon = HawkinsIcon.ADD_PERSON,
        size = HawkinsButtonSize.Large,
        modifier = userAccountManagementButtonModifier
    )
}

/**
 * Sends FriendsUiEvent.AddFriendsClicked first, then logs a click carrying the current appView and
 * AppView.addFriendsButton; if onUiEvent throws, the logging call is never reached.
 */
private fun onAddFriendsClick(
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView
) {
    uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
    clEventHandler.onClEvent(
        FriendsClEvent.Clicked(appView, AppView.addFriendsButton)
    )
}

/**
 * Centers EmptyFriendsListCta with 12dp horizontal padding, added on top of the modifier
 * SocialListScreen passes in; running in boxScope is what makes align available.
 */
@Composable
private fun BlockedPlayersEmpty(
    uiEventHandler: UiEventHandler,
    boxScope: BoxScope,
    modifier: Modifier
) = boxScope.run {
    val getHelpButtonModifier = modifier
        .align(Alignment.Center)
        .padding(horizontal = 12.dp)
    EmptyFriendsListCta(
        onCtaClick = {
            onBlockedPlayersClick(uiEventHandler)
        },
        modifier = getHelpButtonModifier,
    )
}

/**
 * Sends the same FriendsUiEvent.AddFriendsClicked as onAddFriendsClick but logs no ClEvent.
 */
private fun onBlockedPlayersClick(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
}

/**
 * A single MyFriend section holding one fixed player with literal id and handle, Away status, no
 * social evidence and a CONNECTED relationship.
 */
private val myFriendsSection = listOf(
    SocialListSection(
        sectionType = SocialListSectionType.MyFriend,
        headerTextRes = R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(
            SocialListItem.MyFriendItem(
                SocialPlayer(
                    id = "1",
                    handle = "handle",
                    status = PlayerStatus.Away,
                    socialEvidences = listOf(),
                    socialRelationship = SocialRelationship.CONNECTED,
                )
            )
        ),
    )
)

/**
 * Same section type and header as myFriendsSection but with an empty item list, for the empty
 * case.
 */
private val emptyMyFriendsSection = listOf(
    SocialListSection(
        sectionType = SocialListSectionType.MyFriend,
        headerTextRes = R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(),
    )
)
