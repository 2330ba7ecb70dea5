/*
 * DRM helpers that report the Widevine L3 security level, force L3 on a MediaDrm wrapper, decide
 * ESN migration by comparing the saved and current ESNs, store the ESN in preferences, and post
 * toasts to the main thread.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.MediaDrmWrapper;
import com.netflix.mediaclient.media.drm.DrmApi;
import com.netflix.mediaclient.service.deviceauth.EsnMigration;
import com.netflix.mediaclient.service.deviceauth.crypto.SecurityLevel;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import java.util.UUID;

public final class Utilities {
    private static String TAG = "nf_MediaDrmUtils";
    public static final UUID WIDEVINE_UUID = DrmApi.SCHEME_UUID;

    public static synchronized SecurityLevel getSecurityLevel() {
        // Returns L3 without querying the device or any DRM object.
        return SecurityLevel.WIDEVINE_L3;
    }

    public static void forceL3SecurityLevel(MediaDrmWrapper mediaDrm) {
        // A null wrapper throws IllegalStateException instead of being ignored.
        if (mediaDrm == null) {
            throw new IllegalStateException("MediaDrm is null");
        }
        Log.d(TAG, "Forcing L3 security level...");
        mediaDrm.setPropertyString("securityLevel", "L3");
    }

    public static EsnMigration resolveEsnMigration(EsnProvider esnProvider) {
        if (esnProvider == null) {
            return EsnMigration.NO_ESN_MIGRATION_L3;
        }
        String savedEsn = esnProvider.getSavedEsn();
        String currentEsn = esnProvider.getEsn();
        // A null provider, no saved ESN, or a saved ESN equal to the current one all mean no
        // migration. Only a saved ESN that differs yields ESN_MIGRATION_L3_2_L3.
        if (savedEsn == null || savedEsn.equals(currentEsn)) {
            return EsnMigration.NO_ESN_MIGRATION_L3;
        }
        return EsnMigration.ESN_MIGRATION_L3_2_L3;
    }

    public static void storeEsn(Context context, String esn) {
        PreferenceUtils.putString(context, "nf_drm_esn", esn);
    }

    /** Shows the message to the player in a toast, on the main thread. */
    public static void displayMessage(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
