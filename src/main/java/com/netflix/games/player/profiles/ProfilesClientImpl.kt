/*
 * Serves profile requests by reading the current profile from local storage synchronously and
 * sending the other requests to the remote service in coroutines. Each service result goes through
 * logResult. The language calls save any returned language to storage before the callback runs on
 * the main dispatcher. Event handler registration passes straight through to the service.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.combine
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.validValues
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Since the class is its own CoroutineScope, each launch below runs on coroutineContext, which is
 * Dispatchers.IO unless the caller supplies another.
 */
internal class ProfilesClientImpl(
    private val storage: ProfileStorage,
    private val service: ProfilesService,
    override val logger: Logger,
    override val tag: String = "ProfilesClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ProfilesApi, Loggable, CoroutineScope {

    /**
     * Reads storage on the calling thread without launching a coroutine, so the result is returned
     * directly.
     */
    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        logDebug("getCurrentProfile()")

        return logResult(storage.currentProfile())
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        logDebug("getProfiles(playerIds=$playerIds, callback=$callback)")

        // Blank ids are dropped; only the valid player ids are requested
        val validPlayerIds = playerIds
            .map { playerId -> PlayerId.validate(playerId) }
            .combine()
            .validValues()
            .toSet()

        // The id set drops duplicates, so ["a", "a", " "] requests only "a".
        launch {
            val result = logResult(service.getProfiles(validPlayerIds))
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun setPreferredLanguage(
        preferredLanguage: String,
        callback: Callback<String?>
    ) {
        logDebug("setPreferredLanguage(preferredLanguage=$preferredLanguage")

        launch {
            val result = logResult(service.setPreferredLanguage(preferredLanguage))
            // Only non-null data is saved, so storage keeps its old language when the result has
            // none. The save finishes before the callback fires.
            result.data?.let { storage.saveLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun resetPreferredLanguage(callback: Callback<String?>) {
        logDebug("resetPreferredLanguage")

        launch {
            val result = logResult(service.resetPreferredLanguage())
            // Applies the same save-then-callback order as setPreferredLanguage to the reset
            // result.
            result.data?.let { storage.saveLanguage(it) }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun registerEventHandler(handler: ProfileEventHandler) {
        service.addEventHandler(handler)
    }

    override fun unregisterEventHandler(handler: ProfileEventHandler) {
        service.removeEventHandler(handler)
    }

    companion object
}
