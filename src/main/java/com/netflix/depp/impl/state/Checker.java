/*
 * Checks a LazyListState against an item and resumes its Continuation with a Boolean.
 */
package com.netflix.depp.impl.state;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;

public interface Checker {
    Object check(LazyListState state, Object item, Continuation<? super Boolean> continuation);
}
