package com.netflix.nfgsdk.internal;

import android.content.Intent;
import android.net.Uri;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.cl.model.context.DeepLinkSharedContext;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.List;

/**
 * Logs the deeplink and shared deeplink information.
 * <p>
 * Processes the shared deeplink and deeplink from intent, extracts the source (if present),
 * and combines them for logging.
 */
public final class DeepLinkLogger {
    /**
     * Append source= parameter.
     */
    private static void appendSource(StringBuilder sb, Uri uri, String source) {
        if (StringUtils.isNotEmpty(source)) {
            if (uri != null) {
                if (StringUtils.isEmpty(uri.getQuery())) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
            }
            sb.append("source=").append(source);
        }
    }

    /**
     * Returns all "source" query parameters of the Uri,
     * or null if there is no Uri or they can't be read.
     */
    private static List<String> getSourceParameters(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // Android's getQueryParameters throws UnsupportedOperationException for opaque URIs
            // such as "mailto:a". That case, like any other failure, yields null.
            return uri.getQueryParameters("source");
        } catch (Throwable t) {
            Log.debug("nf_nfgSdk_deep_link", t, "error retrieving source from deeplink uri");
        }
        return null;
    }

    /**
     * Extract the partner deep link shared information and log the deeplink, if present.
     * This function extracts the deep link from intent, extracts shared information from intent extras,
     * combines them together and adds them to the logging context.
     */
    public static void logDeepLink(final Intent intent) {
        if (intent == null) {
            return;
        }

        // handle shared information
        final SharedDeepLink sharedDeepLink = SharedDeepLink.parse(intent);

        final Uri uri = intent.getData();
        StringBuilder sb = uri != null ? new StringBuilder(uri.toString()) : new StringBuilder();

        // if we have shared uuid, and valid source, we are good to go.
        if (sharedDeepLink != null && StringUtils.isNotEmpty(sharedDeepLink.source)) {
            appendSource(sb, uri, sharedDeepLink.source);
        } else { // no shared deep link with a source, fall back to the query parameters
            // get the source from query parameters, if present.
            List<String> parameterSources = getSourceParameters(uri);
            // if there is at least one source, apply it to the log.
            if (parameterSources != null && parameterSources.size() > 0) {
                appendSource(sb, uri, parameterSources.get(0));
            }
        }

        // final deep link
        String finalDeepLink = sb.toString();
        // With neither a uri nor a source, no deep link context is added.
        if (StringUtils.isNotEmpty(finalDeepLink)) {
            Log.infof("nf_nfgSdk_deep_link", "deeplink logging %s", finalDeepLink);
            Logger.INSTANCE.addContext(
                    new DeepLinkInput(false, finalDeepLink, 1.0));
        }
        // The shared uuid is added as separate context whenever a shared deep link was parsed.
        if (sharedDeepLink != null) {
            Logger.INSTANCE.addContext(new DeepLinkSharedContext(sharedDeepLink.uuid));
        }

    }

}
