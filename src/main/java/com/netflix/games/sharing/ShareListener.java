package com.netflix.games.sharing;

import com.netflix.mediaclient.ui.sharing.ShareResult;

/**
 * Listener for share events
 */
public interface ShareListener {
    /**
     * onResult and onConfigure are the two events a listener receives.
     */
    void onResult(ShareResult result, String saveDataId, long shareId, String text);

    void onConfigure(ShareModalConfig config, String url);

    // Default-argument helper: bit 1 of options drops the result, bit 2 drops the saveDataId.
    static void onResult(ShareListener listener, ShareResult result, String saveDataId, long shareId, String text, int options) {
        ShareResult shareResult = ((options & 1) != 0) ? null : result;
        String id = ((options & 2) != 0) ? null : saveDataId;
        // shareId and text always pass through unchanged; for example, options 3 nulls both result
        // and saveDataId.
        listener.onResult(shareResult, id, shareId, text);
    }
}
