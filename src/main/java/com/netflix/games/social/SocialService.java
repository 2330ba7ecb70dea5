package com.netflix.games.social;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialService {
    void registerEventHandler(SocialEventHandler handler);

    /**
     * showBlockPlayerModal, showReportPlayerModal and showSocialModal complete with Unit only, so
     * they return no NetflixResult to inspect.
     */
    Object showBlockPlayerModal(String id, Continuation<? super Unit> continuation);

    Object removeFriend(String id, Continuation<? super NetflixResult<String>> continuation);

    Object getPresenceInfo(List<String> list, Continuation<? super NetflixResult<Map<String, PresenceInfoResult>>> continuation);

    /**
     * getFriends and getBlocks take no arguments and both complete with a NetflixResult holding a
     * list of profiles.
     */
    Object getFriends(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object getBlocks(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object showReportPlayerModal(String id, Continuation<? super Unit> continuation);

    void unregisterEventHandler(SocialEventHandler handler);

    Object showSocialModal(String id, Continuation<? super Unit> continuation);
}
