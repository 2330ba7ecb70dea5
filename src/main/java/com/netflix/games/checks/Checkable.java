/*
 * Declares one check that delivers a Boolean through a Kotlin Continuation.
 */
package com.netflix.games.checks;

import kotlin.coroutines.Continuation;

public interface Checkable {
    Object check(Continuation<? super Boolean> continuation);
}
