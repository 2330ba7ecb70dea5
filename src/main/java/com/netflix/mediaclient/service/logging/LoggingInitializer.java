/*
 * Starts the logging SDK and gives it context about the device and app. initialize builds an
 * AndroidPlatform, starts Logger.INSTANCE with it, and only then adds device context, so context
 * is attached to a logger that already has a platform. AndroidPlatform.reInit also calls
 * addDeviceContext, and each call adds the context objects again with current values.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.game.mobile.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppInfo;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Date;

public final class LoggingInitializer {
    /**
     * Synchronized on the class, so concurrent callers cannot interleave one start with another's
     * context setup; each call creates a new platform and starts the logger with it.
     */
    public static synchronized AndroidPlatform initialize(Context context) {
        AndroidPlatform androidPlatform;
        Log.d("nf_log_cl", "Set platform implementation to logger...");
        androidPlatform = new AndroidPlatform();
        // Must come before addDeviceContext, which adds context to this started logger.
        Logger.INSTANCE.start(androidPlatform);
        addDeviceContext(context);
        return androidPlatform;
    }

    // Registers device, OS, display, app, SDK and WebView details as logging context.
    public static void addDeviceContext(Context context) {
        Device device = new Device(Build.MODEL);
        Logger.INSTANCE.addContext(device);
        OsVersion osVersion = new OsVersion(String.valueOf(Build.VERSION.SDK_INT));
        Logger.INSTANCE.addContext(osVersion);
        // getOffset returns milliseconds for the current instant, including daylight saving; a
        // zone one hour ahead of UTC gives 3600000.
        TimeZone offset = new TimeZone((long) java.util.TimeZone.getDefault().getOffset(new Date().getTime()));
        Logger.INSTANCE.addContext(offset);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics != null) {
            // Pixel sizes are widened to long, e.g. 1080 by 2400.
            ScreenResolution resolution = new ScreenResolution((long) metrics.widthPixels, (long) metrics.heightPixels);
            Logger.INSTANCE.addContext(resolution);
        }
        String versionCode = AppInfo.getVersionCode(context);
        // A null version code becomes a null numeric code; a non-numeric string makes Long.valueOf
        // throw NumberFormatException, which leaves this method.
        GameAppVersion gameAppVersion = new GameAppVersion(AppInfo.getVersionName(context), versionCode == null ? null : Long.valueOf(versionCode));
        Logger.INSTANCE.addContext(gameAppVersion);
        GameSdkVersion gameSdkVersion = new GameSdkVersion("1.9.0");
        Logger.INSTANCE.addContext(gameSdkVersion);
        // The state is set to active whenever context is added, including on reInit.
        EngagementState engagementState = new EngagementState(EngagementType.active);
        Logger.INSTANCE.addContext(engagementState);
        // Only the WebView lookup is guarded; on an exception an ExceptionOccurred event carrying
        // Boolean.FALSE and the message is logged, and the ESN step below still runs.
        try {
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            if (currentWebViewPackage != null) {
                String packageName = currentWebViewPackage.packageName;
                String versionName = currentWebViewPackage.versionName;
                Log.d("nf_log_cl", "WebView package name: " + packageName + ", version: " + versionName);
                // Both fields are required; if either is null the package is only written to the
                // debug log.
                if (packageName != null && versionName != null) {
                    AndroidWebViewPackageInfo androidWebViewPackageInfo = new AndroidWebViewPackageInfo(packageName, versionName);
                    Logger.INSTANCE.addContext(androidWebViewPackageInfo);
                }
            }
        } catch (Exception e) {
            ExceptionOccurred exceptionOccurred = new ExceptionOccurred(Boolean.FALSE, e.getMessage());
            Logger.INSTANCE.logEvent(exceptionOccurred);
        }
        // The default for a missing key is null; the ESN is added only when StringUtils.isNotEmpty
        // accepts the stored value.
        String esnValue = PreferenceUtils.getStringPref(context, "nf_drm_esn", null);
        if (StringUtils.isNotEmpty(esnValue)) {
            Esn esn = new Esn(esnValue);
            Logger.INSTANCE.addContext(esn);
        }
    }
}
