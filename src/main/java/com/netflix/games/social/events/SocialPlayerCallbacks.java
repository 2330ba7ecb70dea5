/*
 * Callback interface for social player events: friends added or removed, blocks, presence changes,
 * loaded profiles and presence, and request outcomes. Result callbacks get a NetflixResult along
 * with a long time and a name. The cancelled, error and failed callbacks share one signature of
 * time, name, message and Error. The static helpers at the end fill the trailing arguments with
 * null, so callers can pass only the earlier ones.
 */
package com.netflix.games.social.events;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;
import com.netflix.games.social.PresenceInfoResult;
import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.List;
import java.util.Map;

public interface SocialPlayerCallbacks {
    void onFriendAdded(String id);

    void onFriendRemoved(String id, String detail);

    void onIdsLoaded(List<String> list, String name);

    void onInviteSent(String id, String detail);

    void onMessageSent(String id, String detail);

    void onPlayerBlocked(String id);

    void onPlayerRemoved(String id);

    void onPlayerSelected(String id);

    void onPlayersLoaded(String id, List<SocialPlayerEntry> list);

    void onPresenceChanged(String id, PresenceStatus presenceStatus);

    /**
     * Presence comes as a map from string keys to PresenceInfoResult, wrapped in a NetflixResult.
     */
    void onPresenceLoaded(NetflixResult<Map<String, PresenceInfoResult>> netflixResult, long time, String name);

    void onProfilesLoaded(NetflixResult<List<Profile>> netflixResult, long time, String name);

    void onProfilesRefreshed(NetflixResult<List<Profile>> netflixResult, long time, String name);

    void onRefresh(String id);

    /**
     * onRequestCancelled, onRequestError and onRequestFailed have the same parameters, so an
     * implementer tells the outcomes apart only by which method was called.
     */
    void onRequestCancelled(long time, String name, String message, com.netflix.games.Error error);

    void onRequestError(long time, String name, String message, com.netflix.games.Error error);

    void onRequestFailed(long time, String name, String message, com.netflix.games.Error error);

    void onSelectionChanged(String id);

    void onSessionCreated(String id, NetflixResult<String> netflixResult, long time, String name, String message);

    void onUpdate(String id, String detail);

    /**
     * Passes a null message. The NetflixResult parameter is a raw type, so its type argument is
     * not checked against NetflixResult<String> at compile time.
     */
    static void onSessionCreated(SocialPlayerCallbacks callbacks, String id, NetflixResult netflixResult, long time, String name) {
        callbacks.onSessionCreated(id, netflixResult, time, name, null);
    }

    /**
     * Calls the four-argument onRequestFailed with a null message and a null Error, so
     * implementers must accept null in both.
     */
    static void onRequestFailed(SocialPlayerCallbacks callbacks, long time, String name) {
        callbacks.onRequestFailed(time, name, null, null);
    }

    /**
     * Same as the failed helper: the message and Error reach onRequestCancelled as null.
     */
    static void onRequestCancelled(SocialPlayerCallbacks callbacks, long time, String name) {
        callbacks.onRequestCancelled(time, name, null, null);
    }

    /**
     * Same pattern: only time and name reach onRequestError, with the message and Error null.
     */
    static void onRequestError(SocialPlayerCallbacks callbacks, long time, String name) {
        callbacks.onRequestError(time, name, null, null);
    }
}
