package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

fun localizedContext(context: Context): Context {
    return ContextUtils.wrap(context)
}

/**
 * Returns the first locale of the configuration of [context]. For Arabic,
 * Latin numerals are requested through the "-u-nu-latn" extension.
 */
fun currentLocale(context: Context): Locale {
    val configuration = ContextUtils.wrap(context).resources.configuration
    // Only the first locale in the list is used. Configuration.locales requires API 24, so the
    // NewApi lint check is suppressed.
    val locale = @Suppress("NewApi" ) configuration.locales[0]
    return when {
        // Any language code starting with "ar" in any letter case matches.
        locale.language.startsWith("ar", ignoreCase = true) ->
            @Suppress("NewApi" )
            Locale.forLanguageTag(locale.toLanguageTag() + "-u-nu-latn")
        else -> locale
    }
}
