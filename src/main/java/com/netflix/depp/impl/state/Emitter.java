/*
 * Declares a suspending annotate call that takes any value, alongside a SharedFlow of annotations
 * for collectors.
 */
package com.netflix.depp.impl.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

public interface Emitter {
    Object annotate(Object value, Continuation<? super Unit> continuation);

    SharedFlow<Object> getAnnotations();
}
