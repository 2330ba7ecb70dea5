package com.netflix.games.social.network;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.netflix.games.social.ui.models.GameInvite;
import com.netflix.games.social.ui.models.SocialPlayer;
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient;
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerPrivacySettingsOperation;
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SocialNetworkApi {
    /**
     * Every suspending call completes with a NetflixResult; single-friend calls yield one
     * player, the others a list.
     */
    Object get(String accountGuid, String handle, Continuation<? super NetflixResult<SocialPlayerResponse>> continuation);

    Object fetchConnectedPlayers(String profileUcid, String playerId, String metricName, Continuation<? super NetflixResult<List<SocialPlayerResponse>>> continuation);

    Object fetch(String playerId, Continuation<? super NetflixResult<List<SocialPlayerResponse>>> continuation);

    /**
     * acknowledgeIncomingInvites and acknowledgeAcceptedInvites take and return SocialPlayerEntry
     * lists rather than server players.
     */
    Object acknowledgeIncomingInvites(List<SocialPlayerEntry> list, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    /**
     * fetchSocialSettings is the only call that yields privacy settings instead of players.
     */
    Object fetchSocialSettings(Continuation<? super NetflixResult<List<CurrentPlayerPrivacySettingsOperation.Setting>>> continuation);

    Object fetchPlayer(String id, String value, Continuation<? super NetflixResult<SocialPlayerResponse>> continuation);

    Object getOutgoingInvites(String id, Continuation<? super NetflixResult<List<SocialPlayerResponse>>> continuation);

    Object acknowledgeAcceptedInvites(List<SocialPlayerEntry> list, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    void setGraphQlClient(GraphQlClient client);

    Object getPlayers(String accountGuid, String relationship, Continuation<? super NetflixResult<List<SocialPlayerResponse>>> continuation);

    Object fetchSuggestedFriends(String id, Continuation<? super NetflixResult<List<SocialPlayerResponse>>> continuation);

    /**
     * The calls below take the client to use, as the operations of the current player do.
     */
    Object fetchPlayer(GraphQlClient client, String playerId, Continuation<? super NetflixResult<SocialPlayer>> continuation);

    Object updateGamePresence(GraphQlClient client, SocialRemoveFriendStart presence, Continuation<? super NetflixResult<SocialOperationResult>> continuation);

    Object sendGameInvite(GraphQlClient client, GameInvite invite, String gameId, Continuation<? super NetflixResult<SocialOperationResult>> continuation);
}
