/*
 * Suspend-style profile access: each Object-returning method takes a Continuation that receives a
 * NetflixResult, covering profile lookup by a set of requests and reading or switching the active
 * profile id. Handlers added with addEventHandler are detached with removeEventHandler.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

public interface ProfileRepository {
    Object getProfiles(Set<ProfileRequest> set, Continuation<? super NetflixResult<Map<String, ProfileResult>>> continuation);

    Object getActiveProfileId(Continuation<? super NetflixResult<String>> continuation);

    void addEventHandler(ProfileEventHandler eventHandler);

    Object setActiveProfile(String userId, Continuation<? super NetflixResult<String>> continuation);

    void removeEventHandler(ProfileEventHandler eventHandler);
}
