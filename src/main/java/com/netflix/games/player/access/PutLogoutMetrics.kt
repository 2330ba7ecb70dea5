/*
 * On logout, stores an OK SHOW_LOGIN_SCREEN result, then sends an SDK-ready signal whose message
 * names the logout reason.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun AccessServiceImpl.handleLogout(
    reason: UserAgent.LogoutReason?
) {
    // A null reason leaves the result's reason field null, and the ready message then reads
    // "OnLogout null".
    setLastCheckAccessResult(
        PlayerAccessResult(PlayerAccessState.SHOW_LOGIN_SCREEN, CommonStatus.OK, reason?.value, null),
        "onLogout"
    )
    sendSdkReady("OnLogout $reason")
}
