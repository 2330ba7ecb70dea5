package com.netflix.mediaclient.util.l10n

import java.util.Locale

/**
 * The locale the SDK shows its screens in: the language the current profile chose, or the
 * device's.
 */
class UserLocale(private val locale: Locale) {
    /** The ISO 639 language code, e.g. "en". */
    fun language(): String? = locale.language

    /** The language, as the registration config request sends it. */
    fun token(): String? = language()

    /** The ISO 3166 country code, e.g. "US"; null when the locale names no country. */
    fun getCountryCode(): String? = locale.country.ifEmpty { null }

    /** The whole locale, as the player card formats its dates in it. */
    fun locale(): Locale = locale
}
