/*
 * Defines how to build a deep link URL from a DeepLinkConfig and how to read a DeepLinkContext
 * back from a URL string, both as suspending calls that return NetflixResult.
 */
package com.netflix.games.messaging.core

import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

public interface DeepLinkProvider {
    public suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    public suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("getDeepLinkContext"))
    public fun resolveDeepLink(
        deepLink: String,
        notify: Boolean,
    ): Any?

    public sealed interface DeepLinkError {
        // Keeps the URL text that the error refers to.
        public data class MalformedUrl(val url: String) : DeepLinkError

        public data class System(
            val throwable: Throwable,
        ) : DeepLinkError
    }
}
