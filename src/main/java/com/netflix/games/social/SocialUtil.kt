/*
 * Entry points into the social UI, each choosing between web-view screens and native activities by
 * asking isWebViewExperience. That check and isFeatureEnabled share one cached SocialUiCollector,
 * taken from the GameFeaturesAgent in the platform's agent registry the first time either finds it
 * missing. Until the collector is found, the experience is native, the feature reads as disabled
 * and getFeatureFlags returns defaults. availabilityOf maps presence to the availability the UI
 * shows.
 */
package com.netflix.games.social

import android.app.Activity
import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode as SocialUiExperience
import com.netflix.games.social.ui.core.SocialUiCollector
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.webview.SocialWebViewActivity as SocialWebViewLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object SocialUtil {
    /**
     * Set only by isFeatureEnabled and isWebViewExperience, and never cleared; it stays null while
     * the platform, its registry or the agent is unavailable.
     */
    private var socialUiCollector: SocialUiCollector? = null

    fun getFeatureFlags(): SocialFeatureFlags {
        // This method never fetches the collector, so before either check has run, or when the
        // collector returns null flags, a default SocialFeatureFlags is returned.
        socialUiCollector?.featureFlags()?.let { return it }
        return SocialFeatureFlags()
    }

    fun launchFindFriends(context: Context) {
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.openFriendsList(context)
        } else {
            // The native path uses launch's default, so no new-task flag is set here.
            FindFriendsActivity.launch(context)
        }
    }

    fun showPlayerCard(
        context: Context,
        playerId: String,
    ) {
        // Defaults isViewingByProfileName to false, so only a non-activity context asks for a task
        // of its own.
        SocialUtil.showPlayerCard(context, playerId, false)
    }

    fun showPlayerCard(
        context: Context,
        playerId: String,
        isViewingByProfileName: Boolean,
    ) {
        // For example, from an Activity with isViewingByProfileName false the last argument is
        // false, while from an application context, or with the flag true, it is true.
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.openPlayerAction(context, playerId)
        } else {
            InGameSocialActivity.start(
                context,
                playerId,
                AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.SOCIAL_PLAYER,
                // a context that is not an activity (the SDK's UI API holds the app) needs a task of its own
                isViewingByProfileName || context !is Activity,
            )
        }
    }

    fun showBlockConfirmation(
        context: Context,
        playerId: String,
    ) {
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.openBlockPlayer(context, playerId)
        } else {
            // Block and report always pass true, whatever kind of context called them.
            InGameSocialActivity.start(
                context,
                playerId,
                AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.BLOCK_CONFIRMATION,
                true,
            )
        }
    }

    fun showReportConfirmation(
        context: Context,
        playerId: String,
    ) {
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.openReportPlayer(context, playerId)
        } else {
            InGameSocialActivity.start(
                context,
                playerId,
                AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.REPORT_CONFIRMATION,
                true,
            )
        }
    }

    @JvmStatic
    fun availabilityOf(presence: PresenceStatus): Availability {
        // Since fromValue turns unknown codes into OFFLINE, an unrecognized code is shown as Away.
        return when (presence) {
            PresenceStatus.ONLINE -> Availability.Available
            PresenceStatus.OFFLINE -> Availability.Away
            else -> Availability.NA
        }
    }


    fun isFeatureEnabled(): Boolean {
        // The cached answer is used only when it is non-null; otherwise the agent is looked up
        // again and the cached collector replaced, even if one already existed.
        socialUiCollector?.featureEnabled?.let { return it }
        NetflixPlatformProvider.netflixPlatform?.getAgentRegistry()?.getAgentByName(
            "GameFeaturesAgent",
        )?.let { agent ->
            socialUiCollector = (agent as GameFeaturesAgent).getCompositeCollector()
            val enabled = socialUiCollector?.featureEnabled
            Log.d("nf_socialUtil", "isFeatureEnabled $enabled")
            // A missing platform, registry, agent or value all give false.
            return enabled ?: false
        }
        return false
    }

    @JvmStatic
    fun isWebViewExperience(): Boolean {
        // This follows the same cache-then-lookup steps as isFeatureEnabled, and it is true only
        // for WEBVIEW, so any missing link falls back to native screens.
        socialUiCollector?.experience()?.let { socialUiExperience ->
            Log.d("nf_socialUtil", "socialUiExperience $socialUiExperience")
            return SocialUiExperience.WEBVIEW == socialUiExperience
        }
        NetflixPlatformProvider.netflixPlatform?.getAgentRegistry()?.getAgentByName(
            "GameFeaturesAgent",
        )?.let { agent ->
            socialUiCollector = (agent as GameFeaturesAgent).getCompositeCollector()
            val socialUiExperience = socialUiCollector?.experience()
            Log.d("nf_socialUtil", "socialUiExperience $socialUiExperience")
            return SocialUiExperience.WEBVIEW == socialUiExperience
        }
        return false
    }
}
