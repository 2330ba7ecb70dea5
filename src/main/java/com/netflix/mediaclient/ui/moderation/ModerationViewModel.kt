package com.netflix.mediaclient.ui.moderation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

/**
 * State and actions of the moderation screen. A ban or a suspension keeps the game closed: leaving
 * the screen sends the game to the background. A warning is acknowledged to the server, and then
 * the player access is checked again.
 */
class ModerationViewModel(
    message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    private val handler: ModerationActionHandler,
    val cachedGamesLogoUrl: String?,
) : ViewModel() {
    private var shownMessage: ModerationMessage by mutableStateOf(message)

    /** A new message (a new intent) replaces the one shown, and is logged as shown. */
    var message: ModerationMessage
        get() = shownMessage
        set(value) {
            shownMessage = value
            moderationCL.logPresented(parentView)
        }

    var acknowledging: Boolean by mutableStateOf(false)
        private set

    val parentView: AppView
        get() = when (message) {
            is ModerationMessage.Ban -> AppView.gameModerationBanInterstitial
            is ModerationMessage.Suspend -> AppView.gameModerationGameSuspensionInterstitial
            is ModerationMessage.Warning -> AppView.gameModerationWarningInterstitial
        }

    init {
        moderationCL.logPresented(parentView)
    }

    fun handleBackPressed() {
        moderationCL.logSelected(parentView, CommandValue.WebViewAlertCloseCommand)
        handler.dismiss(moveTaskToBack = true)
    }

    /** The screen's one action: close for a ban or suspension, acknowledge for a warning. */
    fun onPrimaryAction() {
        val current = message
        if (current !is ModerationMessage.Warning) {
            moderationCL.logSelected(parentView, CommandValue.SelectCommand)
            handler.dismiss(moveTaskToBack = true)
            return
        }
        moderationCL.logSelected(parentView, CommandValue.SubmitCommand)
        val enforcementId = current.enforcementId
        if (userAgent == null || enforcementId == null) {
            Log.w(TAG, "warning without user agent or enforcement id, checking access again")
            handler.checkPlayerAccess()
            handler.dismiss(moveTaskToBack = false)
            return
        }
        acknowledging = true
        viewModelScope.launch {
            val result = userAgent.acknowledgeModerationWarningForCurrentProfile(enforcementId)
            acknowledging = false
            if (result.error != null) {
                Log.e(TAG, "acknowledge failed: ${result.error}")
                handler.showToast(R.string.moderation_acknowledge_failed)
            } else {
                handler.checkPlayerAccess()
                handler.dismiss(moveTaskToBack = false)
            }
        }
    }

    fun onCommunityGuidelines() {
        moderationCL.logSelected(parentView, CommandValue.LearnMoreCommand)
        handler.showCommunityGuidelines(userAgent?.currentPlayerId)
    }

    companion object {
        private const val TAG = "nf_moderation"
    }
}
