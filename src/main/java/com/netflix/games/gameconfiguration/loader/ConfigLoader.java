/*
 * Loads from string parameters, delivering a NetflixResult of String through a Continuation.
 */
package com.netflix.games.gameconfiguration.loader;

import com.netflix.games.NetflixResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ConfigLoader {
    Object load(Map<String, String> parameters, Continuation<? super NetflixResult<String>> continuation);
}
