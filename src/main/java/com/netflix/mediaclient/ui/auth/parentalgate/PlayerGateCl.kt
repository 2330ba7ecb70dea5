package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * The parental gate's logging: each submitted birth year, and the navigation level the gate's
 * view is shown under.
 */
interface PlayerGateCl {
    fun logSubmitBirthdate(isSuccess: Boolean, location: PlayerGateLocation?, failureCount: Int)

    fun startNavigationLevel(activity: FragmentActivity?, view: AppView?, location: PlayerGateLocation?)

    fun endNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean,
    )
}
