package com.netflix.nfgsdk.visibility;

/**
 * Whether an SDK screen is on screen, and listeners told when that changes.
 */
public interface SdkUiVisibility {
    void addSdkUiListener(SdkUiListener listener);

    boolean isSdkUiVisible();

    interface SdkUiListener {
        void onSdkUiShown();

        void onSdkUiHidden();
    }
}
