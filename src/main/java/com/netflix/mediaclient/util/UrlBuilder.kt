package com.netflix.mediaclient.util

import android.net.Uri

/**
 * Web page addresses that carry the app's language and device category, so that the page shows in
 * the player's language and layout.
 */
object UrlBuilder {
    fun buildUrl(url: String, language: String?, deviceCategory: String): String =
        Uri.parse(url).buildUpon().apply {
            language?.let { appendQueryParameter("language", it) }
            appendQueryParameter("deviceCategory", deviceCategory)
        }.build().toString()
}
