package com.netflix.games.social.ui.events.logging

import androidx.compose.runtime.Stable
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * Every social analytics event is a ClEvent, and the sealed hierarchy lets a `when` over
 * SocialEvent be checked for exhaustiveness.
 */
sealed interface SocialEvent: ClEvent {
    /**
     * Only this event and SocialActionSelected accept a null parentView; the other events always
     * need one.
     */
    data class SocialSelected(val parentView: AppView?, val appView: AppView): SocialEvent
    @Stable
    data class SocialPlayerCardPresented(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView): SocialEvent
    @Stable
    data class SocialActionSelected(val socialPlayer: SocialPlayer, val socialAction: SocialAction, val parentView: AppView?, val appView: AppView): SocialEvent
    @Stable
    data class SocialActionSelectedClosed(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView): SocialEvent
    @Stable
    data class SocialActionSelectedCancelled(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView): SocialEvent
    @Stable
    data class SocialPlayerRowPresented(val socialPlayer: SocialPlayer, val appView: AppView, val sectionType: SectionType, val row: Int): SocialEvent
}
