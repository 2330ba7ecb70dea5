/*
 * SdkUICLImpl is the single implementation. The show and hide API calls only write to the local
 * log. The access button click and the shown welcome message are sent as client logging events on
 * the game menu view.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.mediaclient.Log

/**
 * Client logging of the SDK's own UI: the access (menu) button the game shows over its screen.
 */
interface SdkUICL {
    fun logShowNetflixAccessButtonApi()

    fun logHideNetflixAccessButtonApi()

    fun logNetflixAccessButtonClicked()

    fun logNetflixAccessButtonWelcomeMessageShown()
}

object SdkUICLImpl : SdkUICL {
    private const val TAG = "nf_sdkUiCl"

    override fun logShowNetflixAccessButtonApi() {
        Log.i(TAG, "showNetflixAccessButton called")
    }

    override fun logHideNetflixAccessButtonApi() {
        Log.i(TAG, "hideNetflixAccessButton called")
    }

    override fun logNetflixAccessButtonClicked() {
        Logger.logEvent(Selected(AppView.netflixGameMenu, null, CommandValue.SelectCommand, null))
    }

    override fun logNetflixAccessButtonWelcomeMessageShown() {
        Logger.logEvent(Presented(AppView.netflixGameMenu, false, null))
    }
}
