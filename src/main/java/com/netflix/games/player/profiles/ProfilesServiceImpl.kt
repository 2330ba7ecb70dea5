/*
 * Each call builds one network request bound to the user agent. The language calls reshape their
 * request's result into a NetflixResult<String?>. Event handlers live in a registry, and a user
 * status listener feeds that registry.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import com.netflix.nfgsdk.internal.playeridentity.network.ResetLanguagePreferenceRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetPreferredLanguageRequest

/**
 * Profiles over the user agent's GraphQL client. Handlers hear of the current profile each time
 * it becomes ready to use (sign-in, profile switch).
 */
internal class ProfilesServiceImpl(
    private val userAgent: UserAgent,
    private val registry: ProfileEventRegistry = ProfileEventRegistry(),
) : ProfilesService {

    /**
     * Registered when the instance is built; this class has no call that removes it.
     */
    init {
        userAgent.addListener(object : SimpleUserStatusListener() {
            override fun onCurrentProfileReadyToUse() {
                // With no current profile nothing is sent. The profile passed on uses the ucid as
                // playerId and the full handle as handle.
                userAgent.currentProfile?.let { registry.notifyProfileUpdated(Profile(it.ucid, it.fullHandle)) }
            }
        })
    }

    /**
     * Player ids are unwrapped to their string values, and the request's own result is returned as
     * it is.
     */
    override suspend fun getProfiles(playerIds: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> =
        PublicUsersRequest(userAgent, playerIds.map { it.value }).fetch()

    /**
     * The request's data and error are copied into a new NetflixResult; resetPreferredLanguage
     * does the same.
     */
    override suspend fun setPreferredLanguage(preferredLanguage: String): NetflixResult<String?> =
        SetPreferredLanguageRequest(userAgent, preferredLanguage).saveLanguagePreference().let { NetflixResult(it.data, it.error) }

    override suspend fun resetPreferredLanguage(): NetflixResult<String?> =
        ResetLanguagePreferenceRequest(userAgent).execute().let { NetflixResult(it.data, it.error) }

    override fun addEventHandler(handler: ProfileEventHandler) = registry.addHandler(handler)

    override fun removeEventHandler(handler: ProfileEventHandler) = registry.removeHandler(handler)
}
