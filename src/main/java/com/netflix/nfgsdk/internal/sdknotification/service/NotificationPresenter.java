/*
 * Presents SDK notifications. The methods that return Object and take a Continuation are Kotlin
 * suspend functions seen from Java, producing a NotificationsView or Unit. observeChanges exposes
 * a Flow of Unit signals, and show is the plain blocking-free call that takes a Context.
 */
package com.netflix.nfgsdk.internal.sdknotification.service;

import android.content.Context;

import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface NotificationPresenter {
    Object loadNotifications(Context context, String notificationId, Continuation<? super NotificationsView> continuation);

    Flow<Unit> observeChanges();

    Object hideAsync(String notificationId, Continuation<? super Unit> continuation);

    Object showAsync(String notificationId, Continuation<? super Unit> continuation);

    void show(Context context, String notificationId);
}
