/*
 * Suspends while presenting a share modal built from a ShareModalConfig, completing with Unit and
 * no result.
 */
package com.netflix.games.sharing.client;

import com.netflix.games.sharing.ShareModalConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ShareModalHandler {
    Object presentShareModal(ShareModalConfig config, Continuation<? super Unit> continuation);
}
