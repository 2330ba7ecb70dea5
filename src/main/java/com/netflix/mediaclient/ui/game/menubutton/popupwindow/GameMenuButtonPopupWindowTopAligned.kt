package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.view.Gravity
import kotlinx.coroutines.CoroutineScope

/** The menu button on the top edge of the screen. */
class GameMenuButtonPopupWindowTopAligned(
    activity: Activity,
    scope: CoroutineScope,
    onButtonClicked: () -> Unit,
    onWelcomeMessageShown: () -> Unit,
) : GameMenuButtonPopupWindow(activity, scope, onButtonClicked, onWelcomeMessageShown) {
    override val verticalGravity: Int = Gravity.TOP
}
