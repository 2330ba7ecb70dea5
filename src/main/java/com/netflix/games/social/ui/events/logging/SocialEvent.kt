/*
 * Defines the social screens' logging events as one sealed family of ClEvent data classes, each
 * carrying the views involved and, for most of them, the player. The companion's factories turn
 * the sheets' own event names into these classes. Several names build the same class, so
 * SheetShown and Presented give the same event, and so do ActionClicked and Submitted, and
 * Dismissed, SheetClosed and Closed.
 */
package com.netflix.games.social.ui.events.logging

import androidx.compose.runtime.Stable
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface SocialEvent: ClEvent {
    /**
     * The parent view stays nullable here, and NavigateTo passes it through unchanged, with no
     * UNKNOWN substitution.
     */
    data class SocialSelected(val parentView: AppView?, val appView: AppView): SocialEvent
    @Stable
    data class SocialPlayerCardPresented(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView): SocialEvent
    /**
     * The parent view is nullable in SocialActionSelected too, so an action logged with no parent
     * carries null rather than UNKNOWN.
     */
    @Stable
    data class SocialActionSelected(val socialPlayer: SocialPlayer, val socialAction: SocialAction, val parentView: AppView?, val appView: AppView): SocialEvent
    @Stable
    data class SocialActionSelectedClosed(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView): SocialEvent
    @Stable
    data class SocialActionSelectedCancelled(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView): SocialEvent
    /**
     * No companion factory builds this event; it is the only one with a section type and row index
     * and no parent view.
     */
    @Stable
    data class SocialPlayerRowPresented(val socialPlayer: SocialPlayer, val appView: AppView, val sectionType: SectionType, val row: Int): SocialEvent

    /**
     * The player card, block and report sheets name these events in their own words (as
     * PlayerCardClEvent, PlayerClEvent and UiRenderEvent): the sheet's view is the parent view,
     * and the view the event is about is the app view. A sheet without a view of its own gives
     * UNKNOWN as the parent where the event needs one.
     */
    companion object {
        /**
         * For example, Presented(p, null, v) yields SocialPlayerCardPresented(p, AppView.UNKNOWN,
         * v), while a non-null parent is kept as given.
         */
        fun Presented(player: SocialPlayer, parentView: AppView?, appView: AppView): SocialEvent =
            SocialPlayerCardPresented(player, parentView ?: AppView.UNKNOWN, appView)

        fun SheetShown(player: SocialPlayer, parentView: AppView?, appView: AppView): SocialEvent =
            Presented(player, parentView, appView)

        /**
         * ActionClicked and Submitted build the same class from the same arguments, so data-class
         * equality cannot tell a click from a submission.
         */
        fun ActionClicked(player: SocialPlayer, action: SocialAction, parentView: AppView?, appView: AppView): SocialEvent =
            SocialActionSelected(player, action, parentView, appView)

        fun Submitted(player: SocialPlayer, action: SocialAction, parentView: AppView?, appView: AppView): SocialEvent =
            SocialActionSelected(player, action, parentView, appView)

        fun Dismissed(player: SocialPlayer, parentView: AppView?, appView: AppView): SocialEvent =
            SocialActionSelectedClosed(player, parentView ?: AppView.UNKNOWN, appView)

        /**
         * SheetClosed and Closed both delegate to Dismissed, so they share its UNKNOWN fallback
         * for a null parent.
         */
        fun SheetClosed(player: SocialPlayer, parentView: AppView?, appView: AppView): SocialEvent =
            Dismissed(player, parentView, appView)

        fun Closed(player: SocialPlayer, parentView: AppView?, appView: AppView): SocialEvent =
            Dismissed(player, parentView, appView)

        /**
         * A cancel is logged as its own class, apart from a close, with the same UNKNOWN fallback
         * for a null parent.
         */
        fun CancelClicked(player: SocialPlayer, parentView: AppView?, appView: AppView): SocialEvent =
            SocialActionSelectedCancelled(player, parentView ?: AppView.UNKNOWN, appView)

        fun NavigateTo(parentView: AppView?, appView: AppView): SocialEvent = SocialSelected(parentView, appView)
    }
}
