package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected

/**
 * Client logging of the moderation screen: the interstitial shown and the player's choices on it.
 */
interface ModerationCL {
    fun logPresented(view: AppView)

    fun logSelected(view: AppView, command: CommandValue)
}

class ModerationCLImpl : ModerationCL {
    override fun logPresented(view: AppView) {
        Logger.logEvent(Presented(view, false, null))
    }

    override fun logSelected(view: AppView, command: CommandValue) {
        Logger.logEvent(Selected(view, null, command, null))
    }
}
