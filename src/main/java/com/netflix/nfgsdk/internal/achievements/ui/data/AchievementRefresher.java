package com.netflix.nfgsdk.internal.achievements.ui.data;

import android.app.Activity;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Java view of Kotlin suspend functions. The trailing Continuation is the caller's continuation,
 * and the Object result is either the value or the suspension marker.
 */
public interface AchievementRefresher {
    void reset();

    // Suspending update of the achievements for the given activity, with an optional suspending render callback.
    Object updateAchievements(
        WeakReference<Activity> activity,
        List<Achievement> localData,
        Function1<? super Continuation<? super Unit>, ? extends Object> renderData,
        Continuation<? super Unit> continuation
    );
}
