/*
 * Notified with the final Status when initialization ends, and again once the UserAgent is
 * available.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface InitializationListener {
    void onInitializationComplete(Status status);

    void onUserAgentReady(UserAgent userAgent);
}
