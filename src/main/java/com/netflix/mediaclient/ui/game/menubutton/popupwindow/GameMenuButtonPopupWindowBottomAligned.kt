package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.view.Gravity
import kotlinx.coroutines.CoroutineScope

/** The menu button on the bottom edge of the screen. */
class GameMenuButtonPopupWindowBottomAligned(
    activity: Activity,
    scope: CoroutineScope,
    onButtonClicked: () -> Unit,
    onWelcomeMessageShown: () -> Unit,
) : GameMenuButtonPopupWindow(activity, scope, onButtonClicked, onWelcomeMessageShown) {
    override val verticalGravity: Int = Gravity.BOTTOM
}
