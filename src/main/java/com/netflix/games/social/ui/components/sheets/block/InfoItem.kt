package com.netflix.games.social.ui.components.sheets.block

import androidx.annotation.StringRes
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon

/**
 * One line of the block sheet's explanation: an icon beside its text.
 */
data class InfoItem(
    val icon: HawkinsIcon,
    @StringRes val text: Int,
)
