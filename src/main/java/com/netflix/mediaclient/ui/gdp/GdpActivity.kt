/*
 * Starts and hosts the game detail page: startGdpActivity packs the game id, shared metadata uuid
 * and tracking info into the intent, and onCreate reads them back to build GdpFragment. The
 * extras' keys are private to the companion, so writer and reader both sit in this class and must
 * stay in step.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * The game detail page: hosts [GdpFragment] for the game its intent names.
 */
class GdpActivity : SdkBaseActivity() {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.GdpActivity
    override val uiScreen
        get() = AppView.gameDetails
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // An absent extra, or JSON that fails to parse, gives null tracking info instead of an
            // exception.
            val trackingInfo = intent.getStringExtra(EXTRA_TRACKING_INFO)
                ?.let { runCatching { GameTrackingInfo.fromJson(it) }.getOrNull() }
            // An absent game id arrives as -1; commitNow attaches the fragment before onCreate
            // returns.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    GdpFragment.newInstance(
                        intent.getIntExtra(EXTRA_GAME_ID, -1),
                        intent.getStringExtra(EXTRA_SHARED_METADATA_UUID),
                        trackingInfo,
                    ),
                    GdpFragment.TAG,
                )
                .commitNow()
        }
    }

    companion object {
        /**
         * Keys carry the class name as a prefix to keep them apart from other extras in the
         * intent.
         */
        private const val EXTRA_GAME_ID = "GdpActivity_game_id"
        private const val EXTRA_SHARED_METADATA_UUID = "GdpActivity_shared_metadata_uuid"
        private const val EXTRA_TRACKING_INFO = "GdpActivity_tracking_info"

        /**
         * Opens the detail page of game [videoId] over [activity]; [ueid] is the tracking info of
         * the entity that was tapped.
         */
        fun startGdpActivity(
            activity: NetflixActivity,
            sessionId: String,
            videoId: Int,
            videoUuid: String?,
            ueid: TrackingInfo,
        ) {
            // Started from an activity, so no new-task flag is needed.
            Intent(activity, GdpActivity::class.java).apply {
                putExtra(EXTRA_GAME_ID, videoId)
                putExtra(EXTRA_SHARED_METADATA_UUID, videoUuid)
                // Tracking info travels as JSON text and is parsed back with
                // GameTrackingInfo.fromJson in onCreate.
                putExtra(EXTRA_TRACKING_INFO, ueid.toJSONObject().toString())
                NetflixActivity.addNetflixActivitySessionKey(this, sessionId)
            }.let { activity.startActivity(it) }
        }
    }
}
