/*
 * Shows the system share sheet for a message and URL, works out whether the user shared, copied or
 * cancelled, and logs that outcome with the elapsed time and a transaction id before finishing.
 * launch packs the config, start time and transaction id into the intent. onWindowFocusChanged
 * reads them once and starts a chooser whose outcome can arrive two ways: through the
 * ShareResultReceiver callback, or through the ActivityResult handled by handleShareResult.
 * shareResult keeps the first reported outcome, so the ActivityResult path skips reporting when
 * the receiver already did.
 */
package com.netflix.mediaclient.ui.sharing

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.netflix.games.internal.TimeSource
import com.netflix.games.sharing.ClSharingMetrics
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.SharingMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppHandler
import com.netflix.mediaclient.util.ShareUtils
import kotlin.properties.Delegates

class ShareActivity : AppCompatActivity() {
    companion object {

        /**
         * Launches the system share sheet with the provided [config].
         *
         * @param [context] the context to use when starting the activity
         * @param [config] the message and url to share
         * @param [startTime] the start time of the sharing flow for metrics
         */
        fun launch(context: Context, config: ShareModalConfig, startTime: Long, transactionId: String) {
            val intent = Intent(context, ShareActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(SHARE_MESSAGE_KEY, config.message)
            intent.putExtra(SHARE_URL_KEY, config.url)
            intent.putExtra(SHARE_START_TIME_KEY, startTime)
            intent.putExtra(SHARE_TRANSACTION_ID_KEY, transactionId)
            context.startActivity(intent)
        }

        /**
         * Runs when the chooser returns. If the receiver has already reported, it only logs; in
         * either case it ends with scheduleFinish.
         */
        private fun handleShareResult(activity: ShareActivity, result: ActivityResult) {
            val shareResult = activity.shareResult
            if (shareResult == null) {
                Log.d(TAG, "Received share result from ActivityResult $result, handling")

                // The chosen component in the result data names the app the user picked; when it
                // is present, its package name becomes a Shared result.
                val sharedTarget = result.data?.let {
                    IntentCompat.getParcelableExtra(
                        it,
                        Intent.EXTRA_CHOSEN_COMPONENT,
                        ComponentName::class.java,
                    )
                }?.packageName

                activity.reportResult(
                    if (sharedTarget != null) {
                        ShareResult.Shared(sharedTarget)
                    } else {
                        // From Android S on, when no component was chosen, RESULT_OK counts as
                        // Copied and any other code as Cancelled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (result.resultCode == Activity.RESULT_OK) {
                                ShareResult.Copied
                            } else {
                                ShareResult.Cancelled
                            }
                        } else {
                            // Detect a copy by comparing the clipboard with its state before the share sheet opened
                            val clipboard = ContextCompat.getSystemService(
                                activity,
                                ClipboardManager::class.java,
                            )
                            val newClip = clipboard?.primaryClip
                            val initialClip = activity.initialClip
                            val ts = initialClip?.description?.timestamp
                            val newTs = newClip?.description?.timestamp
                            // Matching description timestamps, including both being null, mean
                            // nothing new was copied. For example, 1000 before and 1000 after
                            // gives Cancelled.
                            if (ts == newTs) {
                                ShareResult.Cancelled
                            } else {
                                // A changed clipboard counts as Copied only when its first item's
                                // text equals the exact share text built from shareConfig; any
                                // other new clip gives Cancelled.
                                val clipString = newClip?.getItemAt(0)?.text?.toString()
                                if (clipString == ShareUtils.getShareText(activity.shareConfig)) {
                                    ShareResult.Copied
                                } else {
                                    ShareResult.Cancelled
                                }
                            }
                        }
                    },
                )
            } else {
                Log.d(
                    TAG,
                    "Received share result from ActivityResult $result but already handled by " +
                        "ShareResultReceiver, skipping ",
                )
            }

            // Finishing is scheduled even when reporting was skipped, so every ActivityResult ends
            // the activity.
            activity.scheduleFinish()
        }

        /**
         * Reports without finishing; finishing is left to handleShareResult.
         */
        private fun handleReceivedResult(activity: ShareActivity, result: ShareResult) {
            Log.d(TAG, "Received share result from ShareResultReceiver, handling")
            activity.reportResult(result)
        }

        /**
         * The message, URL and transaction id keys are intent extras written by launch. The
         * launched and initial-clip keys exist only in saved state, and the start-time key is used
         * in both.
         */
        private const val SHARE_MESSAGE_KEY = "share_message"
        private const val SHARE_URL_KEY = "share_url"
        private const val SHARE_START_TIME_KEY = "share_start_time"
        private const val SHARE_TRANSACTION_ID_KEY = "share_transaction_id"
        private const val SHARE_LAUNCHED_KEY = "share_launched"
        private const val SHARE_INITIAL_CLIP_KEY = "share_initial_clip"
        private const val TAG = "nf_ShareActivity"
    }

    /**
     * Reading this before it is assigned throws. It is set in onWindowFocusChanged or restored in
     * onCreate.
     */
    private var startTime by Delegates.notNull<Long>()
    /**
     * Empty means no id was relayed; transactionIdOrDefault then substitutes a fixed label for
     * metrics.
     */
    private var transactionId: String = ""
    private val sharingMetrics: SharingMetrics = ClSharingMetrics()

    /**
     * Ensures the chooser starts at most once, because the flag is also carried across recreation
     * in saved state.
     */
    private var launched: Boolean = false
    /**
     * Non-null once an outcome has been reported; scheduleFinish resets it to null.
     */
    private var shareResult: ShareResult? = null
    /**
     * The clipboard contents from before the chooser opened; only set below Android S, where
     * handleShareResult compares against it.
     */
    private var initialClip: ClipData? = null
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>

    /**
     * Set in the same step as startTime, so onSaveInstanceState uses isInitialized on this field
     * to know that startTime holds a value.
     */
    private lateinit var shareConfig: ShareModalConfig

    private fun transactionIdOrDefault(): String {
        return transactionId.ifEmpty { "failed-to-relay-start-transaction-id" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // On recreation, shareConfig, startTime and the receiver callback are restored only when a
        // start time was saved and both extras exist.
        if (savedInstanceState != null) {
            launched = savedInstanceState.getBoolean(SHARE_LAUNCHED_KEY)
            initialClip = BundleCompat.getParcelable(savedInstanceState, SHARE_INITIAL_CLIP_KEY, ClipData::class.java)
            val message = intent.getStringExtra(SHARE_MESSAGE_KEY)
            val url = intent.getStringExtra(SHARE_URL_KEY)
            if (savedInstanceState.containsKey(SHARE_START_TIME_KEY) && message != null && url != null) {
                shareConfig = ShareModalConfig(message, url)
                startTime = savedInstanceState.getLong(SHARE_START_TIME_KEY)
                transactionId = intent.getStringExtra(SHARE_TRANSACTION_ID_KEY) ?: ""
                // Points the receiver callback at this new instance, so a pick from the still-open
                // chooser reaches it.
                ShareResultReceiver.setShareCallback { result ->
                    handleReceivedResult(this, result)
                }
            }
        }
        // Registered on every onCreate, before the activity starts, as registerForActivityResult
        // requires.
        shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleShareResult(this, result)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SHARE_LAUNCHED_KEY, launched)
        // Skipping this when shareConfig is unset avoids reading the uninitialized startTime.
        if (::shareConfig.isInitialized) {
            outState.putLong(SHARE_START_TIME_KEY, startTime)
        }
        outState.putParcelable(SHARE_INITIAL_CLIP_KEY, initialClip)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The chooser waits for the first window focus; the launched flag keeps later focus
        // changes from opening it again.
        if (!launched && hasFocus) {
            launched = true
            // Below S, the clipboard is captured before the chooser opens, for the copy check in
            // handleShareResult.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                initialClip = clipboard?.primaryClip
            }

            val message = intent.getStringExtra(SHARE_MESSAGE_KEY)
            val url = intent.getStringExtra(SHARE_URL_KEY)
            // A missing start time defaults to now, which makes the logged elapsed time close to
            // zero.
            val startTime = intent.getLongExtra(SHARE_START_TIME_KEY, TimeSource.currentTimeMillis())
            val relayedTransactionId = intent.getStringExtra(SHARE_TRANSACTION_ID_KEY)

            if (message == null || url == null) {
                Log.e(
                    TAG,
                    "Failed to read ShareModalConfig from ShareActivity intent. Received: " +
                        "shareMessage=$message, shareUrl=$url",
                )
                // The relayed id is preferred here because this.transactionId has not been
                // assigned yet.
                sharingMetrics.logShareModalEnd(
                    null,
                    "Failed to read ShareModalConfig from ShareActivity intent. Received: " +
                        "shareMessage=$message, shareUrl=$url",
                    TimeSource.currentTimeMillis() - startTime,
                    relayedTransactionId ?: transactionIdOrDefault(),
                )
                scheduleFinish()
                return
            }

            shareConfig = ShareModalConfig(message, url)

            // The local startTime shadows the field, so the field is assigned through this.
            this.startTime = startTime
            this.transactionId = relayedTransactionId ?: ""

            Log.d(TAG, "Launching share sheet with config $shareConfig")

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, ShareUtils.getShareText(shareConfig))
            }
            // When an app icon URI exists, it is attached as ClipData with read permission so the
            // share sheet can show it as a preview.
            val image = ShareUtils.getAppIconUri(applicationContext)
            if (image != null) {
                shareIntent.clipData = ClipData
                    .newUri(applicationContext.contentResolver, "sharePreview", image)
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            // The IntentSender makes the system broadcast to ShareResultReceiver once a target is
            // chosen. FLAG_MUTABLE lets the system add the chosen component to that broadcast.
            Intent.createChooser(
                shareIntent,
                null,
                PendingIntent
                    .getBroadcast(
                        applicationContext,
                        0,
                        Intent(applicationContext, ShareResultReceiver::class.java),
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                    .intentSender,
            ).apply {
                // The callback is installed before launch, so a result that arrives right after
                // the user picks a target is not missed.
                ShareResultReceiver.setShareCallback { result ->
                    handleReceivedResult(this@ShareActivity, result)
                }

                // If the launch throws, the failure is logged with no result and the activity
                // finishes.
                try {
                    shareLauncher.launch(this)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to launch share sheet", e)
                    sharingMetrics.logShareModalEnd(
                        null,
                        e.localizedMessage ?: "Failed to launch share sheet: $e",
                        TimeSource.currentTimeMillis() - startTime,
                        transactionIdOrDefault(),
                    )
                    scheduleFinish()
                }
            }
        }
    }

    /**
     * Storing the result first lets handleShareResult see that it was already reported. The
     * elapsed time is now minus startTime.
     */
    private fun reportResult(result: ShareResult) {
        this.shareResult = result
        sharingMetrics.logShareModalEnd(
            result,
            null,
            TimeSource.currentTimeMillis() - startTime,
            transactionIdOrDefault(),
        )
    }

    /**
     * Detaches the receiver, clears the stored result and stops focus and touch, then finishes
     * after the medium animation time multiplied by the transition scale. For example, 400 ms at
     * scale 0.5 gives 200 ms, and a scale of 0 finishes at once.
     */
    private fun scheduleFinish() {
        ShareResultReceiver.setShareCallback(null)
        this.shareResult = null

        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )

        val finishDelay = resources
            .getInteger(android.R.integer.config_mediumAnimTime) *
            Settings.Global.getFloat(
                contentResolver,
                Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f,
            )

        AppHandler.handler.postDelayed({
            finish()
        }, finishDelay.toLong())
    }
}
