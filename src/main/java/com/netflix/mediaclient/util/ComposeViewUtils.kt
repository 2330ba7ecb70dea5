package com.netflix.mediaclient.util

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

/** Sets up the ComposeView that a screen returns as its root view. */
object ComposeViewUtils {
    /**
     * Makes [view] fill its parent in width and/or height, and take focus (also in touch mode), so
     * that key and back events reach its content.
     */
    fun setUp(
        view: ComposeView,
        matchWidth: Boolean,
        matchHeight: Boolean,
        focusable: Boolean,
        focusableInTouchMode: Boolean,
    ) {
        view.layoutParams = ViewGroup.LayoutParams(
            if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (matchHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        view.isFocusable = focusable
        view.isFocusableInTouchMode = focusableInTouchMode
    }
}
