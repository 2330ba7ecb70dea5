package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.EdgeStack;

public final class EndpointUtils {
    /**
     * Release builds always use PROD. Debug builds use the stored preference only when it is zero
     * or more, because -1 means nothing was stored.
     */
    public static EdgeStack getEdgeStack(Context context) {
        EdgeStack edgeStack = EdgeStack.PROD;
        if (DebugUtils.isDebugBuild()) {
            int storedPreference = PreferenceUtils.getInt(context, "api_stack_preference", -1);
            if (storedPreference >= 0) {
                edgeStack = EdgeStack.fromValue(storedPreference);
            }
        }
        Log.i("endPointUtils", "edgeStack : %s", edgeStack);
        return edgeStack;
    }
}
