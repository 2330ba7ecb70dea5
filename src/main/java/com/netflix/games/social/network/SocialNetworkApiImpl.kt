/*
 * Implements SocialNetworkApi by building a short-lived request object around a GraphQlClient for
 * each call, running it once and returning its NetflixResult. Methods without a client argument
 * read the one stored client, which setGraphQlClient must fill before they send anything; until
 * then they answer -2. fetchPlayer(client, playerId) and updateGamePresence use the client they
 * are given and never read the stored one, and sendGameInvite sends no request at all.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.toSocialPlayer
import com.netflix.games.social.ui.models.GameInvite
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerPrivacySettingsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Until setGraphQlClient has run, every method returns error -2 with a null message and sends no request.
 */
internal class SocialNetworkApiImpl : SocialNetworkApi {
    /**
     * Shared by every method that has no client argument. Null means setGraphQlClient has not run
     * yet.
     */
    private var client: GraphQlClient? = null
    /**
     * Only the first client is kept. Later calls are ignored, so the client cannot be replaced
     * once set.
     */
    override fun setGraphQlClient(client: GraphQlClient) {
        if (this.client == null) {
            this.client = client
        }
    }

    override suspend fun fetchConnectedPlayers(
        id: String,
        fromProfileUcid: String,
        toProfileUcid: String,
    ): NetflixResult<List<SocialPlayerResponse>> =
        client?.let { FriendsFetcher(it, id, fromProfileUcid, toProfileUcid).fetchFriends() }
            ?: NetflixResult.withError(-2, null)

    override suspend fun fetch(forProfileUcid: String): NetflixResult<List<SocialPlayerResponse>> =
        client?.let { IncomingInvitesRequest(it, forProfileUcid).fetch() } ?: NetflixResult.withError(
            -2, null
        )

    override suspend fun getOutgoingInvites(loggedInProfileUcid: String): NetflixResult<List<SocialPlayerResponse>> =
        client?.let { RelationshipLister(it, loggedInProfileUcid).listRelationships() }
            ?: NetflixResult.withError(-2, null)

    /**
     * settingId becomes the fetcher's userId, which is written as currentProfileUcid on every
     * suggested player it returns.
     */
    override suspend fun fetchSuggestedFriends(settingId: String): NetflixResult<List<SocialPlayerResponse>> =
        client?.let {
            SuggestedFriendsFetcher(it, settingId).fetchSuggestedFriends()
        } ?: NetflixResult.withError(-2, null)

    override suspend fun getPlayers(
        settingId: String,
        loggedInProfileUcid: String
    ): NetflixResult<List<SocialPlayerResponse>> =
        client?.let {
            BlockedPlayersFetcher(
                it,
                settingId,
                loggedInProfileUcid
            ).fetchBlockedPlayers()
        } ?: NetflixResult.withError(-2, null)

    override suspend fun get(
        id: String,
        profileUcid: String
    ): NetflixResult<SocialPlayerResponse> =
        client?.let {
            // The fetcher is built on the caller's dispatcher, and only the fetch call itself runs
            // on Dispatchers.IO.
            val fetcher = PlayerByHandleFetcher(it, id, profileUcid)
            // Only get switches to Dispatchers.IO. The other methods run their request on
            // the caller's dispatcher.
            withContext(Dispatchers.IO) {
                fetcher.fetch()
            }
        } ?: NetflixResult.withError(-2, null)

    override suspend fun fetchPlayer(
        id: String,
        ucid: String
    ): NetflixResult<SocialPlayerResponse> =
        client?.let { PlayerByIdRequest(it, id, ucid).fetch() }
            ?: NetflixResult.withError(-2, null)

    /**
     * fetchStatuses never returns null, so -2 here only means no client is stored. Server and
     * network failures keep their own codes, such as -7 or -2001, and null entries inside the list
     * are passed through.
     */
    override suspend fun fetchSocialSettings(): NetflixResult<List<CurrentPlayerPrivacySettingsOperation.Setting?>> =
        client?.let { PrivacySettingsFetcher(it).fetchStatuses() } ?: NetflixResult.withError(-2, null)

    override suspend fun acknowledgeIncomingInvites(players: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> =
        client?.let { InvitationAcknowledger(it, players).acknowledge() } ?: NetflixResult.withError(-2, null)

    override suspend fun acknowledgeAcceptedInvites(players: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> =
        client?.let { FriendAcknowledger(it, players).acknowledge() } ?: NetflixResult.withError(-2, null)

    /**
     * The player as the given client's current player sees it. The owner id of the looked-up entry
     * is not part of a SocialPlayer, so the player's own id stands in for it.
     */
    override suspend fun fetchPlayer(client: GraphQlClient, playerId: String): NetflixResult<SocialPlayer> {
        val result = PlayerByIdRequest(client, playerId, playerId).fetch()
        // Server data is fused with no stored database entry and notification state NONE before
        // conversion. On failure the request's own error is passed on, and a result that holds
        // neither data nor an error becomes Error(-1).
        return result.data?.let { NetflixResult.withData(SocialPlayerEntry.fuseDbAndServerData(it, null, SocialNotificationState.NONE).toSocialPlayer()) }
            ?: NetflixResult.withError(result.error ?: com.netflix.games.Error(-1))
    }

    /**
     * PrivacySettingUpdater reports success only when the server echoes GAME_PRESENCE back as the
     * setting id. A null or different id gives -1.
     */
    override suspend fun updateGamePresence(
        client: GraphQlClient,
        presence: SocialRemoveFriendStart,
    ): NetflixResult<SocialOperationResult> = PrivacySettingUpdater(client, GAME_PRESENCE, presence).execute()

    /** No GraphQL operation sends a game invite, so this reports -9 (feature not supported). */
    override suspend fun sendGameInvite(
        client: GraphQlClient,
        invite: GameInvite,
        gameId: String?,
    ): NetflixResult<SocialOperationResult> = NetflixResult.withError(-9, "feature not supported")

    companion object {
        // The privacy setting id that updateGamePresence sends and expects the server to echo
        // back.
        const val GAME_PRESENCE = "GAME_PRESENCE"
    }
}
