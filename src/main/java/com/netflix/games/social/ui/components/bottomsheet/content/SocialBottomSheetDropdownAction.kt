/*
 * Describes one entry in a bottom sheet dropdown. It holds the social action, its label and icon,
 * the events sent on click, and whether a click dismisses the sheet.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.annotation.StringRes
import com.netflix.games.social.db.SocialAction
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * By default a click leaves the sheet open, and endOfFlowAfterDismiss starts as true.
 */
data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    @StringRes val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: UiEvent,
    val socialsListClEventOnClicked: ClEvent?,
    val dismissBottomSheetOnClicked: Boolean = false,
    val endOfFlowAfterDismiss: Boolean = true
)
