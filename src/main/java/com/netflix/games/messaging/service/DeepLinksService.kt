/*
 * Declares the suspending deep-link calls: building a link from a config and reading a link's
 * context, plus a deprecated blocking handler that returns Either.
 */
package com.netflix.games.messaging.service

import com.netflix.games.Either
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/** The deep-link calls behind the public API, as suspending calls. */
interface DeepLinksService {
    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("getDeepLinkContext"))
    fun handleDeepLink(deepLinkURL: String, processedByGame: Boolean): Either<Error, Unit>

    suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    /**
     * Failures of handleDeepLink: Blank carries the URL that was given, Exception wraps the
     * throwable.
     */
    sealed interface Error {
        data class Blank(val url: String) : Error

        data class Exception(val throwable: Throwable) : Error
    }
}
