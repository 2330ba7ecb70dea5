package com.netflix.mediaclient.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.netflix.cl.ExtLogger
import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Base of every SDK activity. Each one names itself and the result it hands back under the session
 * key it was started with, finishes on the finish broadcast, counts towards the SDK UI's
 * visibility, and can show the service-agent dialog.
 */
abstract class NetflixActivity : FragmentActivity() {

    /** The screen reported in client logs. */
    abstract val uiScreen: AppView?

    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /** Handed to the flow waiting on this activity's session key when it finishes; null hands nothing. */
    abstract val netflixActivityResult: NetflixActivityResult?

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver, IntentFilter(ACTION_FINISH_NETFLIX_ACTIVITIES))
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart()
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onStop() {
        NetflixActivityStateManager.onNetflixActivityStop(netflixActivityName)
        UiVisibilityManager.decrementActivityCounter()
        super.onStop()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        if (isFinishing) {
            val key = intent?.getStringExtra(EXTRA_NETFLIX_ACTIVITY_SESSION_KEY)
            val result = netflixActivityResult
            if (key != null && result != null) {
                NetflixActivityResultHolder.setNetflixActivityResult(key, result)
            }
        }
        super.onDestroy()
    }

    /**
     * Finishes every SDK activity of this process, this one included.
     */
    fun sendFinishNetflixActivitiesBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_FINISH_NETFLIX_ACTIVITIES))
    }

    /**
     * Shows an error or notice from an SDK service: a title, a message, a positive button and an
     * optional negative one. A dialog that is not [cancelable] closes only through its buttons.
     */
    fun displayServiceAgentDialog(
        title: String?,
        message: String,
        positiveText: String,
        positiveAction: (() -> Unit)?,
        negativeText: String?,
        negativeAction: (() -> Unit)?,
        cancelable: Boolean,
    ) {
        if (isFinishing || isDestroyed) return
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> positiveAction?.invoke() }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> negativeAction?.invoke() }
        }
        builder.show()
    }

    fun displayServiceAgentDialog(
        title: String?,
        message: String,
        positiveText: String,
        positiveAction: (() -> Unit)?,
        cancelable: Boolean,
    ) = displayServiceAgentDialog(title, message, positiveText, positiveAction, null, null, cancelable)

    fun displayServiceAgentDialog(
        title: String?,
        message: String,
        positiveAction: (() -> Unit)?,
        cancelable: Boolean,
    ) = displayServiceAgentDialog(title, message, getString(R.string.label_ok), positiveAction, cancelable)

    /**
     * Ends the render session of the screen on show with [reason]: the RenderNavigationLevel session
     * that its navigation started, when one is still open.
     */
    fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        when (reason) {
            RenderCompletionReason.Success -> ExtLogger.endExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Canceled -> ExtLogger.cancelExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Failed -> ExtLogger.failedExclusiveAction("RenderNavigationLevel", null)
        }
    }

    companion object {
        const val EXTRA_NETFLIX_ACTIVITY_SESSION_KEY = "netflixActivitySessionKey"
        const val ACTION_FINISH_NETFLIX_ACTIVITIES = "com.netflix.mediaclient.ui.FINISH_NETFLIX_ACTIVITIES"

        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, key: String) {
            intent.putExtra(EXTRA_NETFLIX_ACTIVITY_SESSION_KEY, key)
        }
    }
}
