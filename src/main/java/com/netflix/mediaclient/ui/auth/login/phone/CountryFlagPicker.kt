package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The login form's country picker, as its view binding finds it: the flag of the chosen country
 * beside its ISO code.
 */
class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val flagView = TextView(context).also { addView(it) }

    /** Shows the flag of the country with [isoCode], two letters such as "US". */
    fun updateFlag(isoCode: String) {
        val code = isoCode.uppercase()
        val flag = if (code.length == 2 && code.all { it in 'A'..'Z' }) {
            code.map { String(Character.toChars(REGIONAL_INDICATOR_A + (it - 'A'))) }.joinToString("")
        } else {
            ""
        }
        flagView.text = "$flag $code".trim()
    }

    private companion object {
        const val REGIONAL_INDICATOR_A = 0x1F1E6
    }
}
