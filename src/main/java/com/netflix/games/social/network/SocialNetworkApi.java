package com.netflix.games.social.network;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.netflix.nfgsdk.internal.graphql.client.GraphQlEventListener;
import com.netflix.nfgsdk.internal.graphql.data.SocialQueryData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SocialNetworkApi {
    /**
     * Every suspending call completes with a NetflixResult; single-friend calls yield one
     * NetworkPlayer, the others a list.
     */
    Object addFriend(String id, String value, Continuation<? super NetflixResult<NetworkPlayer>> continuation);

    Object addFriends(String id, String value, String extra, Continuation<? super NetflixResult<List<NetworkPlayer>>> continuation);

    Object addFriendsFor(String id, Continuation<? super NetflixResult<List<NetworkPlayer>>> continuation);

    /**
     * addPlayers and fetchPlayers take and return SocialPlayerEntry lists rather than
     * NetworkPlayer.
     */
    Object addPlayers(List<SocialPlayerEntry> list, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    /**
     * fetchAll is the only call that yields SocialQueryData entries instead of players.
     */
    Object fetchAll(Continuation<? super NetflixResult<List<SocialQueryData.Entry>>> continuation);

    Object fetchFriend(String id, String value, Continuation<? super NetflixResult<NetworkPlayer>> continuation);

    Object fetchFriends(String id, Continuation<? super NetflixResult<List<NetworkPlayer>>> continuation);

    Object fetchPlayers(List<SocialPlayerEntry> list, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    void setListener(GraphQlEventListener listener);

    Object updateFriends(String id, String value, Continuation<? super NetflixResult<List<NetworkPlayer>>> continuation);

    Object removeFriends(String id, Continuation<? super NetflixResult<List<NetworkPlayer>>> continuation);
}
