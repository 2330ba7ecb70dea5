package com.netflix.mediaclient.util.strings

import android.content.Context
import androidx.annotation.StringRes
import com.netflix.mediaclient.util.text.MessageTemplate

/**
 * Fills a string resource written in ICU message format with named arguments, such as
 * "{profileName}, profile {current} of {total}". A null value is filled in as empty text.
 */
class StringFormatter {
    fun format(@StringRes id: Int, context: Context, vararg arguments: Pair<String, String?>): String {
        val template = MessageTemplate.from(context.getString(id))
        arguments.forEach { (name, value) -> template.put(name, value.orEmpty()) }
        return template.format()
    }

    companion object {
        @JvmStatic
        val formatter = StringFormatter()
    }
}
