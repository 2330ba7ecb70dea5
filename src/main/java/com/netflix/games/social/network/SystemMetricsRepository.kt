package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SocialItemsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Until setClient has run, every method returns error -2 with a null message and sends no request.
 */
internal class SystemMetricsRepository : SocialNetworkApi {
    private var client: GraphQlClient? = null
    /**
     * Only the first client is kept. Later calls are ignored, so the client cannot be replaced
     * once set.
     */
    override fun setClient(client: GraphQlClient) {
        if (this.client == null) {
            this.client = client
        }
    }

    override suspend fun getPlayers(
        id: String,
        fromProfileUcid: String,
        toProfileUcid: String,
    ): NetflixResult<List<SystemMetricsLogger>> =
        client?.let { PlayersRequest(it, id, fromProfileUcid, toProfileUcid).execute() }
            ?: NetflixResult.withError(-2, null)

    override suspend fun getProfilePlayers(forProfileUcid: String): NetflixResult<List<SystemMetricsLogger>> =
        client?.let { ProfilePlayersRequest(it, forProfileUcid).execute() } ?: NetflixResult.withError(
            -2, null
        )

    override suspend fun getLoggedInProfilePlayers(loggedInProfileUcid: String): NetflixResult<List<SystemMetricsLogger>> =
        client?.let { CompositeMetricsCollectorBuilder(it, loggedInProfileUcid).execute() }
            ?: NetflixResult.withError(-2, null)

    override suspend fun getSettingPlayers(settingId: String): NetflixResult<List<SystemMetricsLogger>> =
        client?.let {
            SettingPlayersRequest(it, settingId).execute()
        } ?: NetflixResult.withError(-2, null)

    override suspend fun getSettingProfilePlayers(
        settingId: String,
        loggedInProfileUcid: String
    ): NetflixResult<List<SystemMetricsLogger>> =
        client?.let {
            SettingProfilePlayersRequest(
                it,
                settingId,
                loggedInProfileUcid
            ).execute()
        } ?: NetflixResult.withError(-2, null)

    override suspend fun getPlayer(
        id: String,
        profileUcid: String
    ): NetflixResult<SystemMetricsLogger> =
        client?.let {
            val collector = StatefulSystemMetricsCollector(it, id, profileUcid)
            // Only getPlayer switches to Dispatchers.IO. The other methods run their request on
            // the caller's dispatcher.
            withContext(Dispatchers.IO) {
                collector.execute()
            }
        } ?: NetflixResult.withError(-2, null)

    override suspend fun getPlayerByUcid(
        id: String,
        ucid: String
    ): NetflixResult<SystemMetricsLogger> =
        client?.let { PlayerRequest(it, id, ucid).execute() }
            ?: NetflixResult.withError(-2, null)

    override suspend fun getSocialItems(): NetflixResult<List<SocialItemsQuery.Item>> =
        client?.let { SocialItemsRequest(it).execute() } ?: NetflixResult.withError(-2, null)

    override suspend fun getPlayerEntries(players: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> =
        client?.let { PlayerEntriesRequest(it, players).execute() } ?: NetflixResult.withError(-2, null)

    override suspend fun resolvePlayerEntries(players: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> =
        client?.let { PlayerEntriesResolveRequest(it, players).execute() } ?: NetflixResult.withError(-2, null)

}
