/*
 * Keeps one popup window per activity, keyed by the activity's hashCode, and shows or hides it
 * from coroutines on the main dispatcher. Activity lifecycle callbacks are registered at
 * construction and dismiss and drop an activity's entry when it is finishing or destroyed. show
 * only proceeds for a logged-in user agent. It keeps the last non-null agent and passes it to
 * every window it shows. The query methods report bounds, location or the welcome message only
 * while an entry is marked as showing.
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowBottomAligned
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowTopAligned
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages the display of the Netflix Games Menu to aid lifecycle management.
 */
class GameMenuButtonManager(
    private val sdkUILogger: SdkUICL,
    application: Application,
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineName("GameMenuButtonManager")
) : GameMenuButtonInfoProvider, CoroutineScope {

    // Set whenever the Games Menu is requested to show in at least one activity.
    private var userAgent: UserAgent? = null

    /**
     * Entries stay after a hide, with isShowing false, so the same window can be shown again. They
     * are removed only when an activity is finishing or destroyed, or by clearAll.
     */
    private val holders = mutableMapOf<Int, GamesMenuPopupWindowHolder>()

    private val applicationLifecycleCallbacks: SimpleActivityLifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {

        // Cleaning up at pause when finishing dismisses the window before destruction. The later
        // destroy callback repeats the work, which does nothing because the key is gone by then.
        override fun onActivityPaused(activity: Activity) {
            if (activity.isFinishing) {
                val hashKey = activity.hashCode()
                // The hash is taken before launching because the coroutine runs later. Hiding
                // comes before removal so hideInternal can still find the holder to dismiss.
                launch {
                    hideInternal(hashKey)
                    holders.remove(hashKey)
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            val hashKey = activity.hashCode()
            launch {
                hideInternal(hashKey)
                holders.remove(hashKey)
            }
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
    }

    /**
     * Shows the Netflix Games Menu in the specified [Location].
     *
     * The SDK will not show the Netflix Games Menu if the user is not logged in.
     */
    fun show(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit> {
        // A null argument does not clear the stored agent, so windows keep using the previous one.
        if (userAgent != null) {
            this.userAgent = userAgent
        }
        // A null or logged-out agent returns error -3 without launching anything. Success is
        // returned before the menu appears, since showInternal runs asynchronously.
        if (userAgent?.isUserLoggedIn == true) {
            sdkUILogger.logShowNetflixAccessButtonApi()
            launch {
                showInternal(activity, location)
            }
            return NetflixResult.withData(Unit)
        }
        return NetflixResult.withError(-3)
    }

    /**
     * Hides the Netflix Games Menu.
     */
    fun hide(activity: Activity): NetflixResult<Unit> {
        val hashKey = activity.hashCode()
        launch {
            hideInternal(hashKey)
        }

        // Success is returned even if the activity never had a menu.
        return NetflixResult.withData(Unit)
    }

    /**
     * Hides the Netflix Games Menu for all activities.
     */
    fun clearAll() {
        GameMenuButtonPopupWindow.reset()

        // Prevent concurrent modification exception
        val hashKeys = holders.keys.toList()
        // Each launched coroutine removes its own key, which is why the keys were copied first.
        hashKeys.forEach { hashKey ->
            launch {
                hideInternal(hashKey)
                holders.remove(hashKey)
            }
        }
    }

    /**
     * Resets any static state.
     */
    fun reset() {
        GameMenuButtonPopupWindow.reset()
    }

    private suspend fun showInternal(
        activity: Activity,
        location: Location,
        shouldSelectDefaultLocation: Boolean = true
    ) {
        withContext(Dispatchers.Main) {
            val hashKey = activity.hashCode()
            var holder = holders[hashKey]

            // With the same location, the existing window is reused and marked as showing. With a
            // different location, the old window is dismissed and a new one is built with matching
            // alignment. For example, moving from BottomRight to TopLeft replaces a bottom-aligned
            // window with a top-aligned one, and the new holder overwrites the map entry.
            if (holder != null) {
                if (holder.location == location) {
                    // Mark as showing again
                    holder = holder.copy(isShowing = true)
                } else {
                    // If games menu is showing in a different location, hide it
                    hideInternal(hashKey)
                    holder = null
                }
            }

            // No menu window yet, create menu window and show for the first time
            holder?.let {
                holders[hashKey] = it
                it.gameMenuButtonPopupWindow.show(
                    userAgent, activity, location, shouldSelectDefaultLocation
                )
            } ?: GamesMenuPopupWindowHolder(
                createGamesMenuPopupWindow(
                    activity,
                    CoroutineScope(coroutineContext + SupervisorJob()),
                    location,
                    sdkUILogger
                ),
                true,
                location
            ).also {
                holders[hashKey] = it
                it.gameMenuButtonPopupWindow.show(userAgent, activity, location, shouldSelectDefaultLocation)
            }
        }
    }

    /**
     * An unknown key does nothing and creates no window. A known entry is dismissed and kept as
     * not showing. The hide is logged each time, even if the entry was already hidden.
     */
    private suspend fun hideInternal(hashKey: Int) {
        withContext(Dispatchers.Main) {
            // Doesn't create new window if menu was never previously shown
            val holder = holders[hashKey]

            holder?.let {
                it.gameMenuButtonPopupWindow.dismiss()
                holders[hashKey] = it.copy(isShowing = false)
                sdkUILogger.logHideNetflixAccessButtonApi()
            }
        }
    }

    private fun createGamesMenuPopupWindow(
        activity: Activity,
        scope: CoroutineScope,
        location: Location,
        sdkUICL: SdkUICL
    ): GameMenuButtonPopupWindow {
        // BottomRight and BottomLeft get a bottom-aligned window, and every other Location gets a
        // top-aligned one.
        return when (location) {
            Location.BottomRight,
            Location.BottomLeft -> GameMenuButtonPopupWindowBottomAligned(
                activity,
                scope,
                { sdkUICL.logNetflixAccessButtonClicked() },
                { sdkUICL.logNetflixAccessButtonWelcomeMessageShown() }
            )
            else -> GameMenuButtonPopupWindowTopAligned(
                activity,
                scope,
                { sdkUICL.logNetflixAccessButtonClicked() },
                { sdkUICL.logNetflixAccessButtonWelcomeMessageShown() }
            )
        }
    }

    /**
     * While the entry is showing, this returns the content view's screen bounds; otherwise it
     * returns an empty Rect. For example, a 40×40 view at screen position (100, 50) gives
     * Rect(100, 50, 140, 90).
     */
    override fun getRectOnScreen(activity: Activity): Rect {
        val holder = holders[activity.hashCode()]

        if (holder?.isShowing == true) {
            val view = holder.gameMenuButtonPopupWindow.contentView
            val locationOnScreen = IntArray(2)
            view.getLocationOnScreen(locationOnScreen)
            val left = locationOnScreen[0]
            val top = locationOnScreen[1]
            val right = left + view.width
            val bottom = top + view.height
            return Rect(left, top, right, bottom)
        } else {
            return Rect()
        }
    }

    override fun getLocation(activity: Activity): Location? {
        val holder = holders[activity.hashCode()]
        // Returns null if the menu is hidden or was never shown for this activity.
        return if (holder?.isShowing == true) holder.location else null
    }

    override fun isWelcomeMessageShowing(activity: Activity): Boolean {
        val holder = holders[activity.hashCode()]
        if (holder?.isShowing == true) {
            // The welcome message counts as showing when the window reports its header text as
            // showing.
            return holder.gameMenuButtonPopupWindow.isHeaderTextShowing()
        } else {
            return false
        }
    }

    /**
     * Holders are immutable, so every state change stores a copy back into the map under the same
     * key.
     */
    data class GamesMenuPopupWindowHolder(
        val gameMenuButtonPopupWindow: GameMenuButtonPopupWindow,
        val isShowing: Boolean,
        val location: Location
    )
}
