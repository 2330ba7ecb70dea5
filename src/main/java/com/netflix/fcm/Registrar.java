/*
 * Returns Reply results directly from initialize and register, which take a Context, while
 * fetchToken delivers a Reply of a String through a Continuation.
 */
package com.netflix.fcm;

import android.content.Context;

import com.netflix.games.internal.Reply;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Abstraction of push notification registrars.
 */
public interface Registrar {
    Reply<Unit> initialize(Context context);

    Object fetchToken(Continuation<? super Reply<String>> continuation);

    boolean isEnabled();

    Reply<Unit> register(Context context, RegistrationCallback callback);
}
