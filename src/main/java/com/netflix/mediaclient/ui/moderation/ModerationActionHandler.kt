package com.netflix.mediaclient.ui.moderation

import androidx.annotation.StringRes

/**
 * What the moderation screen's view model asks of the activity that hosts it.
 */
interface ModerationActionHandler {
    fun showToast(@StringRes messageResId: Int)

    fun showCommunityGuidelines(playerId: String?)

    /** Runs the player access check again, once a warning is acknowledged. */
    fun checkPlayerAccess()

    fun dismiss(moveTaskToBack: Boolean)
}
