/*
 * Shows the achievements screen by hosting one AchievementsFragment. The companion's launcher puts
 * optional recent achievement IDs, a session key and, if asked, the new-task flag into an Intent.
 * onCreate reads the IDs back and passes them to the fragment, which is later found again by the
 * same tag to forward network changes.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity
    override val uiScreen
        get() = AppView.achievementsList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.achievements_activity)

        // With a saved state, the fragment manager has already restored the fragment, so it is
        // installed only on a fresh start; replacing it again would throw away the restored one.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so a lookup by tag finds it right after
            // onCreate; this tag string must match the one used in onNetworkChange.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.achievements_activity_container,
                    AchievementsFragment.newInstance(getRecentAchievementIds(intent)),
                    "AchievementsFragment"
                )
                .commitNow()
        }
    }

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    /**
     * The as? cast gives null when no fragment carries the tag, and the forward is then skipped.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag("AchievementsFragment") as? AchievementsFragment)
            ?.onNetworkChange()
    }

    companion object {
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"

        fun startAchievementsActivity(
            context: Context,
            recentAchievementIds: List<String>? = null,
            newTask: Boolean = false,
            sessionKey: String
        ) {
            Intent(context, AchievementsActivity::class.java)
                .also {
                    if (newTask) it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // A null list leaves the extra out, so getRecentAchievementIds later returns
                    // null; the list is copied into an ArrayList because putStringArrayListExtra
                    // takes that type.
                    if (recentAchievementIds != null) {
                        it.putStringArrayListExtra(
                            ARG_KEY_RECENT_ACHIEVEMENT_IDS,
                            ArrayList(recentAchievementIds)
                        )
                    }
                    NetflixActivity.addNetflixActivitySessionKey(it, sessionKey)
                }.also { context.startActivity(it) }
        }

        private fun getRecentAchievementIds(intent: Intent): ArrayList<String>? =
            intent.getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
    }
}
