package com.netflix.mediaclient.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard of the SDK's input fields.
 */
object KeyboardUtils {

    /** Hides the soft keyboard that [view] holds; false if none was shown for it. */
    fun hideKeyboard(view: View): Boolean {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0) ?: false
    }
}
