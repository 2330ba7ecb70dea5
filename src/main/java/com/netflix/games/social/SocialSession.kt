package com.netflix.games.social

/**
 * The social UI's session: initialized once the social repository has found every platform agent
 * it needs (SocialRepoProvider), so a failed lookup leaves it uninitialized.
 */
object SocialSession {
    @Volatile
    var isInitialized = false
        private set

    fun initialize() {
        isInitialized = true
    }
}
