/*
 * Another foreground listener with empty bodies; subclasses can override just the callback they
 * need.
 */
package com.netflix.mediaclient.android.app;

public class NoOpForegroundListener implements AppVisibility.ForegroundListener {
    @Override // com.netflix.mediaclient.android.app.AppVisibility.ForegroundListener
    public void onForeground(AppVisibility visibility) {
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility.ForegroundListener
    public void onBackground(AppVisibility visibility) {
    }
}
