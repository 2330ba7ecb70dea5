package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import java.io.UnsupportedEncodingException
import com.netflix.mediaclient.service.deviceauth.Environment as DeviceEnvironment

object UrlBuilder {

    @JvmStatic
    fun enableDebugging(context: Context) {
        // Remote WebView debugging is switched on only when the app is built debuggable; otherwise
        // the setting is left untouched.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    @JvmStatic
    fun configureWebSettings(settings: WebSettings) {
        // JavaScript is the only capability turned on; zoom, file and content access, automatic or
        // extra windows, and saved form data and passwords are all turned off.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.allowFileAccess = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.allowContentAccess = false
        settings.saveFormData = false
        settings.savePassword = false
    }

    /** [enableDebugging], under the name the social web view screen calls before it shows a web view. */
    @JvmStatic
    fun prepare(context: Context) = enableDebugging(context)

    /** The settings of [configureWebSettings], under the name the social web view screen calls. */
    @JvmStatic
    fun applySettings(settings: WebSettings) = configureWebSettings(settings)

    /** The settings of [configureWebSettings], under the name the social WebView calls. */
    @JvmStatic
    fun configureSettings(settings: WebSettings) = configureWebSettings(settings)

    /**
     * The URL of an in-app web page: [buildUrl] with the auto-login token as nftoken, plus
     * showEntitlements and, when given, the deep link.
     */
    fun buildUrl(
        baseUrl: String,
        autoLoginToken: String?,
        showEntitlements: Boolean,
        deepLink: String?,
        gameplaySessionId: String?
    ): String {
        val url = buildUrl(url = baseUrl, nfToken = autoLoginToken, inapp = true, gameplaySessionId = gameplaySessionId)
        return Uri.parse(url).buildUpon().apply {
            appendQueryParameter("showEntitlements", showEntitlements.toString())
            deepLink?.let { appendQueryParameter("deepLink", it) }
        }.build().toString()
    }

    fun buildUrl(
        url: String,
        nfToken: String? = null,
        esn: String? = null,
        inapp: Boolean = false,
        netflixSource: Boolean = true,
        gameId: String? = null,
        appVersion: String? = null,
        clientFingerprint: String? = null,
        gameplaySessionId: String? = null
    ): String {
        // Parameters are appended to whatever query the url already has, so existing parameters
        // are kept and a repeated name appears twice.
        val builder = Uri.parse(url).buildUpon()
        try {
            // Tell the web app this comes from the Netflix app.
            if (netflixSource) {
                builder.appendQueryParameter("netflixsource", "android")
            }
            // inapp is always sent as "true" or "false"; each nullable value below is added only
            // when it is non-null.
            builder.appendQueryParameter("inapp", inapp.toString())
            nfToken?.let {
                builder.appendQueryParameter("nftoken", it)
            }
            gameplaySessionId?.let {
                builder.appendQueryParameter("gameplaySessionId", it)
            }
            esn?.let {
                builder.appendQueryParameter ("esn", it)
            }
            gameId?.let {
                builder.appendQueryParameter ("gameid", it)
            }
            appVersion?.let {
                builder.appendQueryParameter("appversion", it)
            }
            // The SDK version is sent on every URL, whatever the arguments.
            builder.appendQueryParameter("sdkversion", "1.9.0+16.15156639")
        } catch (e: UnsupportedEncodingException) {
            com.netflix.mediaclient.service.logging.ExceptionLogger.logException(Throwable("should not happen", e))
        }
        return builder.build().toString()
    }

    /**
     * [currentUrl] with the auto-login token as nftoken; with [appendParams] the in-app parameters
     * of [buildUrl] are added too.
     */
    fun build(currentUrl: String, token: String, appendParams: Boolean): String =
        if (appendParams) {
            buildUrl(url = currentUrl, nfToken = token)
        } else {
            Uri.parse(currentUrl).buildUpon().appendQueryParameter("nftoken", token).build().toString()
        }

    /**
     * Web page addresses that carry the app's language and device category, so that the page shows in
     * the player's language and layout.
     */
    fun buildUrl(url: String, language: String?, deviceCategory: String): String =
        Uri.parse(url).buildUpon().apply {
            language?.let { appendQueryParameter("language", it) }
            appendQueryParameter("deviceCategory", deviceCategory)
        }.build().toString()

    fun getBaseUrl(context: Context): String {
        // INT and TEST share one host; every other environment, including any not listed, gets the
        // production host.
        return when (EndpointUtils.getEdgeStack(context)) {
            DeviceEnvironment.INT, DeviceEnvironment.TEST -> "https://develop.test.web.service.example"
            DeviceEnvironment.STAGING -> "https://develop.staging.web.service.example"
            else -> "https://www.service.example"
        }
    }

    fun getAccountLiteUrl(context: Context): String {
        return "${getBaseUrl(context)}/youraccountlite"
    }
    fun defaultUrl(context: Context): String {
        return "${getBaseUrl(context)}/"
    }
}

/** The web view helpers under the name the social WebView uses. */
typealias WebViewUtils = UrlBuilder

/** The web view helpers under the name the social web view screen uses. */
typealias WebViewSetup = UrlBuilder
