/*
 * Builds a ModerationViewModel from the message, user agent, ModerationCL, action handler and
 * cached logo URL given at construction, so a ViewModelProvider can create a view model that needs
 * these arguments. Any other requested class is rejected.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * Creates an instance of the ModerationViewModel.
 */
class ModerationViewModelFactory(
    private val message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    private val handler: ModerationActionHandler,
    private val cachedGamesLogoUrl: String?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ModerationViewModel, so the
        // unchecked cast to T below holds in every accepted case.
        if (modelClass.isAssignableFrom(ModerationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ModerationViewModel(
                message = message,
                userAgent = userAgent,
                moderationCL = moderationCL,
                handler = handler,
                cachedGamesLogoUrl = cachedGamesLogoUrl,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
