/*
 * Game-facing deep link calls: create a link from a config and read a link's context, both
 * answered through a Callback, plus the deprecated handleDeepLink.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.Callback
import java.net.URL

interface DeepLinksApi {
    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        ReplaceWith("getDeepLinkContext"),
    )
    fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)

    fun createDeepLink(config: DeepLinkConfig, callback: Callback<URL>)

    fun getDeepLinkContext(deepLinkUrl: String, callback: Callback<DeepLinkContext>)
}
