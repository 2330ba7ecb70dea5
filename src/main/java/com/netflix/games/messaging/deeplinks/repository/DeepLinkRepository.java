/*
 * Looks up a DeepLinkContext or a URL from the same three strings, delivering each as an Outcome
 * through a Kotlin Continuation.
 */
package com.netflix.games.messaging.deeplinks.repository;

import com.netflix.games.Outcome;
import com.netflix.games.messaging.deeplinks.DeepLinkContext;

import java.net.URL;

import kotlin.coroutines.Continuation;

public interface DeepLinkRepository {
    Object getContext(String name, String origin, String markno, Continuation<? super Outcome<DeepLinkContext, ?>> continuation);

    Object getUrl(String name, String origin, String markno, Continuation<? super Outcome<URL, ?>> continuation);
}
