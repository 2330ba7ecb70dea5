/*
 * Keeps the social UI agent in step with account events. Logout clears its profile state. An
 * actual profile change re-sets and reloads the web view in WEBVIEW mode, refreshes data and
 * publishes the current profile. Login does nothing.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.logging.SocialLoggerImpl
import com.netflix.games.social.ui.SocialUiMode as SocialUiType
import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.SimpleUserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

internal class SocialUserAgentListener(
    private val collector: SocialUiAgentImpl
) : SimpleUserAgentListener() {
    override fun onLogin() {}

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        // This is cleared whatever the reason, including null.
        collector.profileState.value = null
    }

    override fun onProfileChange(profileChanged: Boolean) {
        // A false flag does nothing at all.
        if (profileChanged) {
            collector.launch(collector.uiContext) {
                // Re-set SocialUi
                if (collector.getUiType() == SocialUiType.WEBVIEW) {
                    Log.d("nf_socialUiAgentImpl", "profile changed setup social webview")
                    collector.setupWebView()
                    collector.webView?.run {
                        reload(true, SocialLoggerImpl.ResetReason.PROFILE_CHANGE)
                    }
                }
            }
            collector.launch {
                collector.refresh("profileChange")
            }
            // This is set without waiting for either launched coroutine.
            collector.profileState.value = collector.currentProfile
        }
    }
}
