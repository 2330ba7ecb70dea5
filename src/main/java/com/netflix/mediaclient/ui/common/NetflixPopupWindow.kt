/*
 * Shows a small non-focusable popup over an activity's content view, pinned to one of four screen
 * corners and pushed inward past display cutouts and system bars. On the first show it registers
 * application-wide activity lifecycle callbacks, so the popup dismisses itself when the activity
 * it was last shown on is destroyed, or is paused while finishing. Each show first computes the
 * corner location, then lets the subclass rebuild its content, then displays the popup: at once if
 * the content view is attached, otherwise on attach. Dismissing unregisters the callbacks, so a
 * later show registers them again.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import com.netflix.mediaclient.android.app.BaseActivityLifecycleCallbacks
import com.netflix.mediaclient.util.WindowUtils.getDisplayCutout
import com.netflix.mediaclient.util.WindowUtils.getSystemBarsInsets
import com.netflix.mediaclient.util.WindowUtils.safeInsetBottom
import com.netflix.mediaclient.util.WindowUtils.safeInsetLeft
import com.netflix.mediaclient.util.WindowUtils.safeInsetRight
import com.netflix.mediaclient.util.WindowUtils.safeInsetTop
import com.netflix.nfgsdk.R
import kotlin.ranges.coerceAtLeast

abstract class NetflixPopupWindow(
    private val hostContext: Context,
) : PopupWindow() {
    /**
     * Callbacks are registered on the Application rather than the activity, so they can watch the
     * activity's pause and destroy events from outside it.
     */
    private val application: Application
    /**
     * Keeps show from registering the same callbacks twice; dismiss resets it.
     */
    private var isRegistered = false
    /**
     * Starts as the shared NONE sentinel (-1, -1, -1) until the first show computes a real
     * location.
     */
    protected var popupWindowLocation = PopupWindowLocation.getNONE()

    private val lifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {
        override fun onActivityPaused(activity: Activity) {
            // A pause alone keeps the popup; only a finishing pause of the tracked activity
            // dismisses it, matched by hashCode rather than by reference.
            val shouldDismissPopup = activity.isFinishing && activity.hashCode() == activityHash

            if (shouldDismissPopup) {
                dismiss()
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Destruction of the tracked activity dismisses whether or not it was finishing.
            val shouldDismissPopup = activity.hashCode() == activityHash

            if (shouldDismissPopup) {
                dismiss()
            }
        }
    }

    init {
        width = WRAP_CONTENT
        height = WRAP_CONTENT
        isFocusable = false
        animationStyle = R.style.SdkNotificationAnimation
        // The cast throws ClassCastException if the application context is not an Application.
        application = hostContext.applicationContext as Application
    }

    /**
     * Both margins default to the same overlay_component_margin dimension, in pixels.
     */
    open fun getHorizontalMargin(gravity: Int): Int =
        hostContext.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)

    protected open fun getVerticalMargin(): Int =
        hostContext.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)

    protected abstract fun updateContentView(context: Context)

    /**
     * Identifies the tracked activity by hashCode; it stays -1 until the first show.
     */
    private var activityHash = -1

    /**
     * With no gravity given, the popup goes to the top-right corner.
     */
    fun show(activity: Activity, gravity: Int = Gravity.TOP or Gravity.RIGHT) {
        if (!isRegistered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            isRegistered = true
            activityHash = activity.hashCode()
        }

        // Computed before updateContentView, so subclasses can read popupWindowLocation while
        // building content.
        popupWindowLocation = PopupWindowLocation.createLocationWithMarginAndCutout(
            gravity,
            getVerticalMargin(),
            getHorizontalMargin(gravity),
            activity.getDisplayCutout(),
            activity.getSystemBarsInsets()
        )

        updateContentView(activity)

        // Set on every show, so showing again on another activity moves dismissal tracking to it
        // while the callbacks stay registered only once.
        activityHash = activity.hashCode()

        // The !! throws if the activity has no content view yet.
        val contentView = activity.findViewById<View>(android.R.id.content)!!
        if (contentView.isAttachedToWindow) {
            showAtLocation(
                contentView,
                popupWindowLocation.gravity,
                popupWindowLocation.x,
                popupWindowLocation.y
            )
        } else {
            // Defer showing until the content view has a window to anchor to
            contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    showAtLocation(
                        contentView,
                        popupWindowLocation.gravity,
                        popupWindowLocation.x,
                        popupWindowLocation.y
                    )
                    // Removing itself means the deferred show runs only on the first attach.
                    contentView.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
    }

    /**
     * Unregisters before the platform dismiss and clears the flag, so the next show starts
     * tracking afresh.
     */
    override fun dismiss() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        isRegistered = false
        super.dismiss()
    }

    data class PopupWindowLocation(var gravity: Int, var x: Int, var y: Int) {

        companion object {
            private val NONE = PopupWindowLocation(-1, -1, -1)

            fun getNONE(): PopupWindowLocation {
                return NONE
            }

            /**
             * Adds the margin to the larger of the cutout safe inset and the system bar inset on
             * that side; a null Insets counts as 0. Since gravity picks the corner, each offset
             * pushes the popup inward from that corner's edges. For example, TOP or RIGHT with
             * margins of 16, cutout top 80, bar top 60 and right insets 0 gives x = 16 + max(0, 0)
             * = 16 and y = 16 + max(80, 60) = 96. Any gravity other than the four corner pairs
             * returns NONE.
             */
            fun createLocationWithMarginAndCutout(
                gravity: Int,
                verticalMargin: Int,
                horizontalMargin: Int,
                displayCutoutCompat: DisplayCutoutCompat?,
                systemBarsInset: Insets?
            ): PopupWindowLocation = when (gravity) {
                (Gravity.TOP or Gravity.LEFT) -> {
                    //  TOP LEFT
                    PopupWindowLocation(
                        gravity,
                        horizontalMargin + displayCutoutCompat.safeInsetLeft()
                            .coerceAtLeast(systemBarsInset?.left ?: 0),
                        verticalMargin + displayCutoutCompat.safeInsetTop()
                            .coerceAtLeast(systemBarsInset?.top ?: 0)
                    )
                }
                (Gravity.TOP or Gravity.RIGHT) -> {
                    //  TOP RIGHT
                    PopupWindowLocation(
                        gravity,
                        horizontalMargin + displayCutoutCompat.safeInsetRight()
                            .coerceAtLeast(systemBarsInset?.right ?: 0),
                        verticalMargin + displayCutoutCompat.safeInsetTop()
                            .coerceAtLeast(systemBarsInset?.top ?: 0)
                    )
                }
                (Gravity.BOTTOM or Gravity.LEFT) -> {
                    // BOTTOM LEFT
                    PopupWindowLocation(
                        gravity,
                        horizontalMargin + displayCutoutCompat.safeInsetLeft()
                            .coerceAtLeast(systemBarsInset?.left ?: 0),
                        verticalMargin + displayCutoutCompat.safeInsetBottom()
                            .coerceAtLeast(systemBarsInset?.bottom ?: 0)
                    )
                }
                (Gravity.BOTTOM or Gravity.RIGHT) -> {
                    // BOTTOM RIGHT
                    PopupWindowLocation(
                        gravity,
                        horizontalMargin + displayCutoutCompat.safeInsetRight()
                            .coerceAtLeast(systemBarsInset?.right ?: 0),
                        verticalMargin + displayCutoutCompat.safeInsetBottom()
                            .coerceAtLeast(systemBarsInset?.bottom ?: 0)
                    )
                }
                else -> getNONE()
            }

        }
    }
}
