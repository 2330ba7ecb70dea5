/*
 * Opens titles, games and game apps through Android intents. openTitle and openGame build an https
 * deep link and fire an ACTION_VIEW intent, while openGdp starts the detail screen inside the app.
 * launch tries, in order, the supplied deep link, the package's launcher intent, the Play Store
 * app and finally the Play Store web page. openTitle, openGame and openUrl catch
 * ActivityNotFoundException, log it and return false; openInPlayStore instead falls back to the
 * web store.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

object DeeplinkLaunchUtils : LogTag("DeeplinkLaunchUtils") {
    fun openTitle(context: Context, videoId: Int, videoUuid: String?, ueid: String): Boolean {
        var builder =
            Uri.Builder().scheme("https").authority("www.netflix.com")
                .appendPath("title").appendPath(videoId.toString())
            videoUuid?.let { builder = builder.appendQueryParameter("sharedMetadataUuid", it) }
            builder = builder.appendQueryParameter("ueid", ueid)

        val deeplinkIntent = Intent(Intent.ACTION_VIEW, builder.build())

        return try {
            ContextCompat.startActivity(context, deeplinkIntent, null)
            true
        } catch (e: ActivityNotFoundException) {
            Log.info(logTag, "openDpDeeplink: fail to find activity to launch ${e.message}")
            false
        }
    }

    /**
     * Starts nothing unless context is a NetflixActivity, and the return value reports exactly
     * that case; each call generates a fresh session key with the gdp prefix.
     */
    @JvmStatic
    fun openGdp(context: Context, videoId: Int, videoUuid: String?, ueid: TrackingInfo): Boolean {
        (context as? NetflixActivity)?.let { activity ->
            val sessionId = NetflixActivitySessionKeyGenerator.generate("gdp")
            GdpActivity.startGdpActivity(activity, sessionId, videoId, videoUuid, ueid)
        }
        return context is NetflixActivity
    }

    /**
     * Same URI shape and failure handling as openTitle, with game in place of title in the path.
     */
    fun openGame(context: Context, videoId: Int, videoUuid: String?, ueid: String): Boolean {
        var builder =
            Uri.Builder().scheme("https").authority("www.netflix.com")
                .appendPath("game").appendPath(videoId.toString())
            videoUuid?.let { builder = builder.appendQueryParameter("sharedMetadataUuid", it) }
            builder = builder.appendQueryParameter("ueid", ueid)

        val deeplinkIntent = Intent(Intent.ACTION_VIEW, builder.build())

        return try {
            ContextCompat.startActivity(context, deeplinkIntent, null)
            true
        } catch (e: ActivityNotFoundException) {
            Log.info(logTag, "openDpDeeplink: fail to find activity to launch ${e.message}")
            false
        }
    }

    /**
     * Each step runs only if the previous one did not start an activity, and a null deepLink skips
     * straight to the launcher intent; nothing is returned, so callers cannot tell which step ran.
     */
    fun launch(context: Context, packageName: String, marketUuid: String?, deepLink: String?) {
        val deepLinkUri = deepLink
            ?.let { url ->
                // Append sharedMetadataUuid and source to deeplink
                Uri.parse(url).buildUpon()
                    .apply {
                        marketUuid?.let { appendQueryParameter("sharedMetadataUuid", it) }
                    }
                    .appendQueryParameter("source", "game_sdk_android")
                    .build()
                    .toString()
            }

        if (deepLinkUri?.let { openUrl(context, it) } == true) {
            return
        }

        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            ContextCompat.startActivity(context, launchIntent, null)
        } else {
            openInPlayStore(context, packageName, marketUuid)
        }
    }

    /**
     * The market URI carries source and sharedMetadataUuid as intent extras rather than query
     * parameters; when no store app handles it, the web URL from playStoreUrl is opened and that
     * call's result becomes this method's result.
     */
    private fun openInPlayStore(context: Context, packageName: String, marketUuid: String?): Boolean {
        val playStoreIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
                putExtra("source", "game_sdk_android")
                putExtra("sharedMetadataUuid", marketUuid)
            }

        return try {
            ContextCompat.startActivity(context, playStoreIntent, null)
            true
        } catch (e: ActivityNotFoundException) {
            Log.info(logTag, "openInPlayStore: fail to find PlayStore to launch ${e.message}")
            openUrl(context, playStoreUrl(packageName, marketUuid))
        }
    }

    @JvmStatic
    fun playStoreUrl(packageName: String, marketUuid: String?)
        = "https://play.google.com/store/apps/details?id=$packageName&source=game_sdk_android&sharedMetadataUuid=$marketUuid"

    private fun openUrl(context: Context, url: String): Boolean {
        val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        return try {
            ContextCompat.startActivity(context, linkIntent, null)
            true
        } catch (e: ActivityNotFoundException) {
            Log.info(logTag, "openUrl: fail to find activity to launch ${e.message}")
            false
        }
    }
}
