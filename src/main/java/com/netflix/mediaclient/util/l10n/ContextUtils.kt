package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import java.util.Locale

/**
 * Wraps a context in the language the SDK shows its own views in: the current profile's language
 * when the platform has a profile with one, else the context's own.
 */
object ContextUtils {
    @JvmStatic
    fun wrap(context: Context): Context {
        val language = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(UserAgent::class.java)?.currentProfile?.primaryLanguage
        if (language.isNullOrEmpty()) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration)
    }

    /** The name the achievements' popup wraps its activity under. */
    @JvmStatic
    fun localizedContext(context: Context): Context = wrap(context)
}
