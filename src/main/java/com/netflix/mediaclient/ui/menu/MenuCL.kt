package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Client logging of the in-game menu: the entries the player taps and the errors the menu meets,
 * logged against the gameplay session the menu was opened in.
 */
class MenuCL(private val gamePlaySessionId: String?) {
    fun logAchievementsTapped() = logSelected(AppView.achievementsList)

    fun logFriendsListTapped() = logSelected(AppView.gameSocialFriendsList)

    fun logGuestSignInButtonClicked() = logSelected(AppView.signInButton)

    fun logGuestStartMembershipButtonClicked() = logSelected(AppView.signupPrompt)

    /** [code] is the menu's own error code; the error is not fatal. */
    fun logErrorOccurred(message: String, code: Int) {
        Logger.logEvent(
            ErrorOccurred(
                code.toString(),
                null,
                null,
                ErrorDetails(message, code.toString(), false, null, null),
                gamePlaySessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    private fun logSelected(view: AppView) {
        Logger.logEvent(Selected(view, AppView.netflixGameMenu, CommandValue.SelectCommand, null))
    }
}
