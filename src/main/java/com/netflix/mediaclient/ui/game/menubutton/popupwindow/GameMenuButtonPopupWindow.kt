/*
 * A PopupWindow that floats the menu button over a game's activity; subclasses only choose the top
 * or bottom edge through verticalGravity. show wires the click, which reports through
 * onButtonClicked and then opens the home menu flow in scope, may show a timed greeting, and
 * attaches the window if it is not yet showing. Whether the greeting has been shown is held in the
 * companion, so it is shared by every window until reset clears it.
 */
package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The Netflix menu button floating over a game's activity. A tap opens the SDK menu over that
 * activity. The first window shown after [reset] greets the current profile for a few seconds.
 */
abstract class GameMenuButtonPopupWindow private constructor(
    private val content: View,
    private val scope: CoroutineScope,
    private val onButtonClicked: () -> Unit,
    private val onWelcomeMessageShown: () -> Unit,
) : PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    /**
     * Inflating with a null parent leaves the size to the popup's WRAP_CONTENT.
     */
    constructor(
        activity: Activity,
        scope: CoroutineScope,
        onButtonClicked: () -> Unit,
        onWelcomeMessageShown: () -> Unit,
    ) : this(
        LayoutInflater.from(activity).inflate(R.layout.game_menu_button, null),
        scope,
        onButtonClicked,
        onWelcomeMessageShown,
    )

    /**
     * Throws at construction if the layout lacks the header view.
     */
    private val headerText: TextView = ViewCompat.requireViewById(content, R.id.game_menu_button_header)

    /** [Gravity.TOP] or [Gravity.BOTTOM]: the screen edge the window sits on. */
    protected abstract val verticalGravity: Int

    fun show(userAgent: UserAgent?, activity: Activity, location: Location, shouldSelectDefaultLocation: Boolean) {
        // Set on each show, replacing any earlier listener, so a tap targets the activity from the
        // latest call.
        ViewCompat.requireViewById<View>(content, R.id.game_menu_button).setOnClickListener {
            onButtonClicked()
            scope.launch {
                PlatformClientContextProvider.getPlatformClientContext()?.uiApi
                    ?.completeShowHomeMenuFlow(activity, MenuSettingType.DISCOVERY_HOME_POST_PLAY)
            }
        }
        val profileName = userAgent?.currentProfile?.profileName
        // The flag is set only when a profile name exists, so a show with no profile leaves the
        // greeting for a later call.
        if (!welcomeMessageShown && profileName != null) {
            welcomeMessageShown = true
            headerText.text = activity.getString(R.string.game_menu_button_welcome, profileName)
            headerText.isVisible = true
            onWelcomeMessageShown()
            // The header hides after 5000 ms whether or not the window is still showing.
            scope.launch {
                delay(WELCOME_MESSAGE_DURATION_MS)
                headerText.isVisible = false
            }
        }
        // BottomLeft puts the window at the start edge; every other location puts it at the end
        // edge.
        val horizontalGravity = if (location == Location.BottomLeft) Gravity.START else Gravity.END
        // A window already showing keeps its position; only the click and the greeting are
        // refreshed.
        if (!isShowing) {
            showAtLocation(activity.window.decorView, verticalGravity or horizontalGravity, 0, 0)
        }
    }

    override fun getContentView(): View = content

    /**
     * A window that is not showing never counts as showing the header, even if the view is still
     * visible.
     */
    fun isHeaderTextShowing(): Boolean = isShowing && headerText.isVisible

    companion object {
        private const val WELCOME_MESSAGE_DURATION_MS = 5000L

        /**
         * Volatile so a reset on one thread is seen by the next show on another.
         */
        @Volatile
        private var welcomeMessageShown = false

        /**
         * Lets the next window shown greet the profile again (after a logout or a profile change).
         */
        @JvmStatic
        fun reset() {
            welcomeMessageShown = false
        }
    }
}
