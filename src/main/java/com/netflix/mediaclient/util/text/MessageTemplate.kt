package com.netflix.mediaclient.util.text

import android.icu.text.MessageFormat

/**
 * A string resource in ICU message format with named arguments, such as "Code: {errorCode}".
 */
class MessageTemplate private constructor(private val template: String) {
    private val arguments = mutableMapOf<String, Any>()

    fun put(name: String, value: Any): MessageTemplate = apply { arguments[name] = value }

    fun format(): String = MessageFormat(template).format(arguments)

    companion object {
        @JvmStatic
        fun from(template: String): MessageTemplate = MessageTemplate(template)
    }
}
