package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents for the store page of an app and for the streaming app.
 */
object PlayStoreUtils {
    private const val NETFLIX_APP_PACKAGE = "com.netflix.mediaclient"

    fun canOpenNetflixApp(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(NETFLIX_APP_PACKAGE) != null

    fun netflixAppIntent(): Intent =
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(NETFLIX_APP_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * The store page of [packageName], or null when no installed app can open it.
     */
    fun storeIntent(context: Context, packageName: String): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }
}
