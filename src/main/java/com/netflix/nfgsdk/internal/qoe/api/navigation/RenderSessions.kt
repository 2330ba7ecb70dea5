/*
 * Ends the render navigation-level session when the given context is a NetflixActivity, otherwise
 * does nothing.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity

object RenderSessions {
    @JvmStatic
    fun endRenderSession(context: Context, reason: RenderCompletionReason) {
        (context as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
    }
}
