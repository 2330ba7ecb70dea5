package com.netflix.mediaclient.ui.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat

/**
 * Hears, through the share sheet's IntentSender, which app the user picked, and hands it to the
 * share screen that set the callback.
 */
class ShareResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val target = IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java,
        )?.packageName ?: return
        shareCallback?.invoke(ShareResult.Shared(target))
    }

    companion object {
        @Volatile
        private var shareCallback: ((ShareResult) -> Unit)? = null

        /** Null drops the screen that set the last callback. */
        fun setShareCallback(callback: ((ShareResult) -> Unit)?) {
            shareCallback = callback
        }
    }
}
