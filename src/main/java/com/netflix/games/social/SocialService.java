package com.netflix.games.social;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialService {
    void addListener(SocialEventHandler handler);

    /**
     * cancelInvite, removeFriend and sendInvite complete with Unit only, so they return no
     * NetflixResult to inspect.
     */
    Object cancelInvite(String id, Continuation<? super Unit> continuation);

    Object createSession(String id, Continuation<? super NetflixResult<String>> continuation);

    Object fetchPresence(List<String> list, Continuation<? super NetflixResult<Map<String, PresenceInfoResult>>> continuation);

    /**
     * fetchProfiles and loadProfiles take no arguments and both complete with a NetflixResult
     * holding a list of profiles.
     */
    Object fetchProfiles(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object loadProfiles(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object removeFriend(String id, Continuation<? super Unit> continuation);

    void removeListener(SocialEventHandler handler);

    Object sendInvite(String id, Continuation<? super Unit> continuation);
}
