/*
 * Fills a caller-supplied header map in place: addGamingHeaders writes the game-specific values,
 * then calls addCommonHeaders for SDK version and device values, and returns the same map. Since
 * every header is written with put, a key the map already holds is overwritten. Optional headers
 * are left out when their source value is null.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.getSnapshot;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.Map;

/** Utilities for handling HTTP headers. */
public final class HeaderUtils {
  /** Adds Gaming specific headers to map, and returns it. */
  public static Map<String, String> addGamingHeaders(
      Context context, Map<String, String> headerMap, String esnPrefix, String acceptLanguage) {
    String clientType =
        NetflixPlatformProvider.INSTANCE.getNetflixPlatform().getMetric();
    PlatformClientContext platformClientContext = getSnapshot.CompositeMetrics();
    // When no client context is available, gameId stays null and the subGameId header below is
    // skipped.
    Integer gameId = (platformClientContext != null) ? platformClientContext.equals() : null;

    headerMap.put("X-Netflix.esnPrefix", esnPrefix);
    headerMap.put("X-Netflix.clientType", clientType != null ? clientType : "gamingSdk");
    if (gameId != null) {
      headerMap.put("X-Netflix.subGameId", gameId.toString());
    }
    // AppInfo returns null for both of these when the package lookup fails, so these keys may map
    // to null.
    headerMap.put("X-Netflix.gameAppVer", AppInfo.getVersionName(context));
    headerMap.put("X-Netflix.gameBuildVer", AppInfo.getVersionCode(context));
    headerMap.put("x-netflix.context.ui-flavor", "android");
    if (acceptLanguage != null) {
      headerMap.put("accept-language", acceptLanguage);
    }
    addCommonHeaders(context, headerMap);
    return headerMap;
  }

  /** Adds common headers (not Gaming specific) to map. */
  public static void addCommonHeaders(Context context, Map<String, String> headerMap) {
    // Same literal that AppInfo.getSdkVersion returns; keep them in step.
    headerMap.put("X-Netflix.appVer", "1.9.0");
    headerMap.put("X-Netflix.androidApi", putMetric.set());
    headerMap.put("X-Netflix.deviceFormFactor",
        getReader.CompositeMetrics(context) ? "TABLET" : "PHONE");
    headerMap.put("X-Netflix.ngpSdkVer", "1.9.0");
    headerMap.put("X-Netflix.deviceMemoryLevel", putMetric.diff());
  }
}
