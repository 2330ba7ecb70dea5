/*
 * Window and context helpers for activities: reading the app icon, going full screen by hiding the
 * system bars, measuring window bounds, reading cutout and bar insets, and finding the Activity
 * behind a Context. The inset getters read the decor view's current root insets, so they return
 * null until the view is attached and has received insets. The safeInset helpers turn a missing
 * cutout into zero.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {

    @JvmStatic
    fun Context.getIconResource(): Int = applicationInfo.icon

    @JvmStatic
    fun Context.getAppIcon(): Drawable = applicationInfo.loadIcon(packageManager)

    /**
     * Hides system bars and navigation buttons
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun Activity.hideSystemBars() {
        // Extend to cutout area if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Hide system bars
        val controller =
            WindowInsetsControllerCompat(window, window.decorView)
        // systemBars covers both the status bar and the navigation bar.
        controller.hide(WindowInsetsCompat.Type.systemBars())

        // A swipe shows the bars only for a while before they hide again, so full screen lasts
        // without calling this again.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    @JvmStatic
    fun getWindowBounds(activity: Activity): Rect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = activity.windowManager.currentWindowMetrics
            // Bounds of the whole window, including areas behind system bars and cutouts.
            metrics.bounds
        } else {
            // Not accurate for multi-window scenarios, but not used for modern devices anyway
            Rect(
                0, 0,
                activity.resources.displayMetrics.widthPixels,
                activity.resources.displayMetrics.heightPixels
            )
        }
    }

    @JvmStatic
    fun Activity.getDisplayCutout(): DisplayCutoutCompat? =
        window.decorView.rootWindowInsets?.let { insets ->
            WindowInsetsCompat.toWindowInsetsCompat(insets).displayCutout
        }

    /**
     * Example: no cutout, or insets not yet available, gives null, so each side reads as 0.
     */
    fun DisplayCutoutCompat?.safeInsetTop(): Int = this?.safeInsetTop ?: 0
    fun DisplayCutoutCompat?.safeInsetRight(): Int = this?.safeInsetRight ?: 0
    fun DisplayCutoutCompat?.safeInsetBottom(): Int = this?.safeInsetBottom ?: 0
    fun DisplayCutoutCompat?.safeInsetLeft(): Int = this?.safeInsetLeft ?: 0

    @JvmStatic
    fun Activity.getSystemBarsInsets(): Insets? {
        val view = window.decorView
        return window.decorView.rootWindowInsets?.let { insets ->
            WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        }
    }

    @JvmStatic
    fun Activity.getNavigationBarsInsets(): Insets? {
        val view = window.decorView
        return window.decorView.rootWindowInsets?.let { insets ->
            WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                .getInsets(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Unwraps context wrappers until an Activity is found; returns null if there is none.
     */
    @JvmStatic
    fun Context.findActivity(): Activity? {
        var currentContext = this
        // Unwrapping stops at the first context that is not a ContextWrapper. An Application is a
        // wrapper but not an Activity, so an application context unwraps to its base and returns
        // null.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }
}
