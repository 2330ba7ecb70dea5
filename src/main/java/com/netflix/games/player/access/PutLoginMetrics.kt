/*
 * Stores an OK PlayerAccessResult carrying the given state as the last access result, labelled
 * onLogin.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus

internal suspend fun AccessServiceImpl.showLoginState(
    state: PlayerAccessState
) {
    setLastCheckAccessResult(PlayerAccessResult(state, CommonStatus.OK, null, null), "onLogin")
}
