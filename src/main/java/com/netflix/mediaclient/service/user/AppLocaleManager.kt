package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.l10n.UserLocale
import java.util.Locale

/**
 * The app's locale: the language of the current profile, kept in the SDK's preferences from
 * sign-in until logout clears it; with none kept, the device's locale.
 */
class AppLocaleManager private constructor(private val context: Context) {

    /** The current locale, as the registration config request names it. */
    fun session(): UserLocale = currentLocale()

    /** The current locale, as the player card names it. */
    fun current(): UserLocale = currentLocale()

    fun currentLocale(): UserLocale {
        val language = PreferenceUtils.getString(context, PREF_APP_LANGUAGE, null)
        return UserLocale(
            if (language.isNullOrEmpty()) context.resources.configuration.locales[0]
            else Locale.forLanguageTag(language)
        )
    }

    /** Keeps [language] (a BCP 47 tag such as "fr" or "pt-BR"); null or empty changes nothing. */
    fun setLanguage(language: String?) {
        if (!language.isNullOrEmpty()) {
            PreferenceUtils.putString(context, PREF_APP_LANGUAGE, language)
        }
    }

    fun clearLocale() {
        PreferenceUtils.remove(context, PREF_APP_LANGUAGE)
    }

    companion object {
        private const val PREF_APP_LANGUAGE = "nf_app_locale_language"

        fun from(context: Context) = AppLocaleManager(context.applicationContext)

        fun getInstance(context: Context) = from(context)

        /** The name the user store uses when it applies a profile's language. */
        fun getLanguageSetter(context: Context) = from(context)
    }
}

/** The app's locale settings of this context's application, as the player card reads them. */
fun Context.localeSettings(): AppLocaleManager = AppLocaleManager.from(this)

typealias LanguageManager = AppLocaleManager

/** The name the registration config request uses for the app's locale. */
typealias UserRepository = AppLocaleManager
