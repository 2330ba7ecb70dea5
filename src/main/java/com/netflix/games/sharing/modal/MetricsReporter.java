package com.netflix.games.sharing.modal;

import com.netflix.games.sharing.ShareModalConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MetricsReporter {
    /**
     * Suspends and completes with Unit through the given continuation.
     */
    Object report(ShareModalConfig config, Continuation<? super Unit> continuation);
}
