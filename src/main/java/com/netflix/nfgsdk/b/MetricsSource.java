/*
 * Exposes an enabled check and registers listeners that carry start and stop callbacks.
 */
package com.netflix.nfgsdk.b;

public interface MetricsSource {
    boolean isEnabled();

    void addListener(Listener listener);

    interface Listener {
        void onStart();

        void onStop();
    }
}
