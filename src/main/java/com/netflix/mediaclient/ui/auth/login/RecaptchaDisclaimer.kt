package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager

/**
 * The login form's reCAPTCHA disclaimer, as its view binding finds it. Tapping it or its button
 * runs the page's learn-more action.
 */
class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun setupRecaptchaListener(fragmentManager: FragmentManager, onLearnMore: () -> Unit) {
        val listener = OnClickListener { if (!fragmentManager.isStateSaved) onLearnMore() }
        setOnClickListener(listener)
        // The disclaimer's own button takes its taps itself.
        for (i in 0 until childCount) getChildAt(i).setOnClickListener(listener)
    }

    fun setupLearnMore(fragmentManager: FragmentManager, onLearnMore: () -> Unit) =
        setupRecaptchaListener(fragmentManager, onLearnMore)
}
