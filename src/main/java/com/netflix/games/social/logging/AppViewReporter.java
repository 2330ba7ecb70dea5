/*
 * Reports actions and views against an AppView, each with a label and a detail string.
 */
package com.netflix.games.social.logging;

import com.netflix.cl.model.AppView;

public interface AppViewReporter {
    void logAction(AppView appView, String label, String detail);

    void logView(AppView appView, String label, String detail);
}
