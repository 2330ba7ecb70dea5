package com.netflix.games.social.ui.onlinevisibility

import androidx.annotation.StringRes
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** One online visibility choice as the screen shows it: its header, description and icon. */
internal data class VisibilityOption(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val icon: HawkinsIcon,
)

/** The icon of the friends-only choice. */
internal val HawkinsIcon.Companion.Friends: HawkinsIcon get() = HawkinsIcon.Users3

/** The icon of the only-you choice. */
internal val HawkinsIcon.Companion.Private: HawkinsIcon get() = HawkinsIcon.Lock
