package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.annotation.StringRes
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.event.list.SocialsListClEvent
import com.netflix.games.social.ui.event.list.SocialsListUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * One dropdown entry. The click-log event is nullable, so an entry may carry only its UI event. By
 * default it keeps the sheet open.
 */
data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    @StringRes val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: SocialsListUiEvent,
    val socialsListClEventOnClicked: SocialsListClEvent?,
    val dismissBottomSheetOnClicked: Boolean = false,
    val endOfFlowAfterDismiss: Boolean = true
)
