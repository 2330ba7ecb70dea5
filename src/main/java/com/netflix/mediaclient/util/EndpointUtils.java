package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.common.Endpoints;
import com.netflix.mediaclient.service.deviceauth.Environment;

public final class EndpointUtils {
    /**
     * Release builds always use PROD. Debug builds use the stored preference only when it is zero
     * or more, because -1 means nothing was stored.
     */
    public static Environment getEdgeStack(Context context) {
        Environment edgeStack = Environment.PROD;
        if (DebugUtils.isDebugBuild()) {
            int storedPreference = PreferenceUtils.getInt(context, "api_stack_preference", -1);
            if (storedPreference >= 0) {
                edgeStack = Environment.fromValue(storedPreference);
            }
        }
        Log.i("endPointUtils", "edgeStack : %s", edgeStack);
        return edgeStack;
    }

    /**
     * The code names no edge host of its own: the endpoints are under the base URL that the
     * endpoint preference holds, read like the stack preference in debug builds only (a run against
     * the local stand-in server sets it).
     */
    public static Endpoints getEndpoints(Context context) {
        String baseUrl = null;
        if (DebugUtils.isDebugBuild()) {
            baseUrl = PreferenceUtils.getStringPref(context, "api_endpoint_preference", null);
        }
        Log.i("endPointUtils", "endpoint : %s", baseUrl);
        return new Endpoints(baseUrl);
    }
}
