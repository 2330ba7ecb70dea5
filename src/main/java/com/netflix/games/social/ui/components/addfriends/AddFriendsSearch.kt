/*
 * Renders a search-by-handle field that sends a search event when the keyboard search action
 * fires, and shows the search state passed in as metric. Two remembered states drive it: the
 * current text, and a flag that is set on every keystroke and cleared on submit. The supporting
 * message is rebuilt from metric and that flag, so an error from a failed search shows only while
 * the flag is clear, and typing hides it again. A spinner fills the trailing icon slot while
 * metric is Loading.
 */
package com.netflix.games.social.ui.components.addfriends

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.LoadState as FriendSearchMetric
import com.netflix.games.social.ui.components.header.SectionHeader
import com.netflix.games.social.ui.events.actions.SearchEvent as AddFriendsEvent
import com.netflix.hawkins.consumer.component.input.InputStatus as InputMessage
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress as Spinner
import com.netflix.hawkins.consumer.component.progress.ProgressVariant as SpinnerStyle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
internal fun SearchByHandle(
    handler: UiEventHandler,
    metric: FriendSearchMetric<Unit>,
    modifier: Modifier = Modifier,
) {
    // The text and the submitted flag survive recomposition, and only the two handlers below
    // change them.
    val text = remember { mutableStateOf("") }
    val submitted = remember { mutableStateOf(false) }
    val playerNotFoundError = stringResource(R.string.social_add_friends_screen_handle_not_found_error)
    val cannotSearchForMyselfError = stringResource(R.string.social_add_friends_screen_cannot_search_for_self_error)
    // Keyed on metric and submitted.value, so a new search state or a change of the flag rebuilds
    // the message. derivedStateOf also tracks the submitted.value read inside searchMessage.
    val searchMessage = remember(metric, submitted.value) {
        derivedStateOf {
            searchMessage(
                metric = metric,
                playerNotFoundText = playerNotFoundError,
                canNotSearchForSelfText = cannotSearchForMyselfError,
                submitted = submitted,
            )
        }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionHeader(
            text = stringResource(R.string.social_add_friends_find_by_game_handle),
        )
        Spacer(Modifier.size(8.dp))
        Row(modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 82.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            TextInput(
                label = stringResource(R.string.social_add_friends_find_by_game_handle_hint_text),
                value = text.value,
                onValueChange = { onSearchTextChanged(submitted, text, it) },
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("test_tag_search_by_handle_input_field"),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearchSubmit(handler, submitted, text, this) }),
                trailingIcon = { SearchIcon(metric) },
                supportingText = searchMessage.value,
                interactionSource = remember { MutableInteractionSource() },
            )
        }
    }
}

/**
 * Maps the search state to the field's supporting text. Only the two known failure codes give an
 * error message; every other case gives an empty default message.
 */
private fun searchMessage(
    metric: FriendSearchMetric<*>,
    playerNotFoundText: String,
    canNotSearchForSelfText: String,
    submitted: MutableState<Boolean>,
): InputMessage {
    // A true flag means the user has typed since the last submit, so any earlier error is hidden.
    // For example, after a player-not-found error, the first new character clears the message.
    if (submitted.value) {
        return InputMessage.Default(
            text = "",
        )
    }
    // Failures with any other code, and any state that is not Failed, fall through to an empty
    // default message.
    if (metric is FriendSearchMetric.Failed) {
        return when {
            metric.error.code == StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.getValue() -> InputMessage.Error(
                text = playerNotFoundText,
            )

            metric.error.code == StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.getValue() -> InputMessage.Error(
                text = canNotSearchForSelfText,
            )

            else -> InputMessage.Default(
                text = "",
            )
        }
    }
    return InputMessage.Default(
        text = "",
    )
}

@Composable
private fun SearchIcon(metric: FriendSearchMetric<*>) {
    // An equality check against the Loading value; any other state leaves the trailing slot empty.
    if (metric == FriendSearchMetric.Loading) {
        Spinner(Modifier.size(24.dp).clip(CircleShape), variant = SpinnerStyle.Standard, strokeWidth = 2.dp)
    }
}

/**
 * Called on every edit. Setting the flag before storing the text means the next recomposition
 * drops any error message.
 */
private fun onSearchTextChanged(
    submitted: MutableState<Boolean>,
    text: MutableState<String>,
    value: String,
) {
    submitted.value = true
    text.value = value
}

private fun onSearchSubmit(
    handler: UiEventHandler,
    submitted: MutableState<Boolean>,
    text: MutableState<String>,
    scope: KeyboardActionScope,
) {
    // Clearing the flag lets the message follow the metric produced for this search. The flag is
    // cleared even for blank input, which sends no event.
    submitted.value = false
    val value = text.value
    // Blank or whitespace-only text is never sent; for example, "  " produces no event.
    if (value.isNotBlank()) {
        handler.onUiEvent(AddFriendsEvent.OnSearchByHandleClick(value))
    }
}
