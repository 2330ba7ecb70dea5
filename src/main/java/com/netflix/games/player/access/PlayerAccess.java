/*
 * Declares player access calls: prepare and start take an Activity and return NetflixResult values
 * directly. release, getToken, getAccessInfo, getStatus and checkParentalGate instead resume
 * Kotlin Continuations with their results. statusFlow offers CheckAccessResult values as a Flow,
 * and EventHandler instances can be added and removed.
 */
package com.netflix.games.player.access;

import android.app.Activity;

import com.netflix.games.NetflixResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PlayerAccess {
    Object release(Continuation<? super Unit> continuation);

    NetflixResult<PlayerTransferInfo> getTransferInfo();

    NetflixResult<Unit> prepare(Activity context);

    Object getToken(Continuation<? super NetflixResult<String>> continuation);

    Object getAccessInfo(boolean refresh, Continuation<? super NetflixResult<PlayerAccessInfo>> continuation);

    void addEventHandler(EventHandler handler);

    void clear();

    Object getStatus(Continuation<? super CheckAccessResult> continuation);

    Flow<CheckAccessResult> statusFlow();

    void removeEventHandler(EventHandler handler);

    NetflixResult<Unit> start(Activity context, Location code);

    Object checkParentalGate(Continuation<? super NetflixResult<ParentalGateResult>> continuation);
}
