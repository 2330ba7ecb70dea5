package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.core.SocialUiCollector
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.webview.SocialWebViewLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.EvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object SocialUtil {
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    private var socialUiCollector: SocialUiCollector? = null

    fun featureFlags(): SocialFeatureFlags {
        // This never looks up the collector itself, so it returns default flags until
        // isFeatureEnabled or isWebViewExperience has cached one.
        socialUiCollector?.featureFlags()?.let { return it }
        return SocialFeatureFlags()
    }

    fun launchFindFriends(context: Context) {
        // If the experience can't be resolved this returns false, so the native activity is
        // launched.
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.launchFindFriends(context)
        } else {
            SocialActivity.launch(context)
        }
    }

    fun showPlayerCard(
        context: Context,
        playerId: String,
    ) {
        // Defaults to viewing by player id rather than by profile name.
        SocialUtil.showPlayerCard(context, playerId, false)
    }

    fun showPlayerCard(
        context: Context,
        playerId: String,
        isViewingByProfileName: Boolean,
    ) {
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.showPlayerCard(context, playerId)
        } else {
            SocialEventLogger.logEvent(
                context,
                playerId,
                AppView.gameSocialInGamePlayerCard,
                SocialEventLogger.SocialEventType.SOCIAL_PLAYER,
                isViewingByProfileName,
            )
        }
    }

    fun showBlockConfirmation(
        context: Context,
        playerId: String,
    ) {
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.showBlockConfirmation(context, playerId)
        } else {
            // Confirmations always pass true for the profile-name flag.
            SocialEventLogger.logEvent(
                context,
                playerId,
                AppView.gameSocialInGamePlayerCard,
                SocialEventLogger.SocialEventType.BLOCK_CONFIRMATION,
                true,
            )
        }
    }

    fun showReportConfirmation(
        context: Context,
        playerId: String,
    ) {
        if (SocialUtil.isWebViewExperience()) {
            SocialWebViewLauncher.showReportConfirmation(context, playerId)
        } else {
            SocialEventLogger.logEvent(
                context,
                playerId,
                AppView.gameSocialInGamePlayerCard,
                SocialEventLogger.SocialEventType.REPORT_CONFIRMATION,
                true,
            )
        }
    }

    /**
     * Returns epoch milliseconds. For example, "1970-01-01T00:00:01.000Z" gives 1000. Input must
     * have exactly this shape, with three fraction digits and a literal Z, or the fallback is
     * returned.
     */
    @JvmStatic
    fun parseRfc3339(str: String): Long {
        // The pattern treats Z as literal text, so without UTC here the time would be read in the
        // device's zone.
        isoFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            isoFormat.parse(str).time
        } catch (e: Exception) {
            Log.e("nf_friendsUtil", "convertRfc3339ToUnixTime exception $str", e)
            // Fixed fallback timestamp when the input can't be parsed
            1689231600
        }
    }

    @JvmStatic
    fun presenceOf(status: FetchPlayerAutoGenHandlesError?): PresenceStatus {
        // Null and every non-ONLINE status map to OFFLINE.
        return if (status == FetchPlayerAutoGenHandlesError.ONLINE) {
            PresenceStatus.ONLINE
        } else {
            PresenceStatus.OFFLINE
        }
    }

    @JvmStatic
    fun availabilityOf(presence: PresenceStatus): Availability {
        return when (presence) {
            PresenceStatus.ONLINE -> Availability.Available
            PresenceStatus.OFFLINE -> Availability.Away
            else -> Availability.NA
        }
    }

    @JvmStatic
    fun lastSeenTime(
        presence: PresenceStatus,
        lastSeenRfc3339: String?,
    ): Long? {
        // Null when there is no timestamp or the player isn't ONLINE. Only online players get a
        // parsed time.
        return lastSeenRfc3339?.let {
            if (presence == PresenceStatus.ONLINE) {
                parseRfc3339(it)
            } else {
                null
            }
        }
    }

    @JvmStatic
    fun relationshipOf(
        metrics: List<WebViewDebug>,
        requestedAs: FriendshipStatus,
        listType: SocialListFriendsStart,
    ): SocialRelationship =
        if (listType == SocialListFriendsStart.BLOCKED) {
            // The blocked list overrides whatever friendship status the entry reports.
            SocialRelationship.BLOCKED
        } else {
            when (requestedAs) {
                FriendshipStatus.FRIENDS -> SocialRelationship.CONNECTED
                FriendshipStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
                FriendshipStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
                // A player with no friendship becomes SUGGESTED only when SAME_ACCOUNT evidence is
                // present.
                FriendshipStatus.NONE ->
                    if (metrics.contains(WebViewDebug.SAME_ACCOUNT)) {
                        SocialRelationship.SUGGESTED
                    } else {
                        SocialRelationship.NONE
                    }

                // This when is used as an expression, so a new FriendshipStatus constant won't
                // compile until it is handled here.
                FriendshipStatus.UNKNOWN__ -> SocialRelationship.NONE
            }
        }

    // This will handle all cases of WebViewDebug and filter SocialEvidence.NONE
    @JvmStatic
    fun evidenceOf(event: EvidenceFragment): List<SocialEvidence> =
        event.evidence().mapNotNull { suggestionsDiff ->
            when (suggestionsDiff.evidenceType) {
                WebViewDebug.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                // Unknown metrics are skipped
                WebViewDebug.UNKNOWN__ -> null
            }
        }.filter { it != SocialEvidence.NONE }

    fun logEntries(
        entries: List<SocialPlayerEntry>?,
        currentProfile: String,
        source: String?,
    ) {
        // A null or empty list logs nothing, not even the header.
        if (entries.isNullOrEmpty()) return
        Log.d("nf_socialUtil", "--------------------------------------------------")
        Log.d("nf_socialUtil", "CurrentProfile: $currentProfile, entries.size = ${entries.size}, source = $source")
        entries.forEach { entry ->
            val ucid = entry.ucid
            val handle = entry.handle
            val relationship = entry.relationship
            val notificationState = entry.notificationState
            val profileUcid = entry.profileUcid
            Log.d("nf_socialUtil", "$ucid : $handle - $relationship, $notificationState <-- " + " $profileUcid ")
        }
    }

    fun isFeatureEnabled(): Boolean {
        // A cached collector whose featureEnabled is null falls through, and the lookup below
        // replaces the cached collector.
        socialUiCollector?.featureEnabled?.let { return it }
        // Returns false when the platform, main activity or agent is unavailable. The cast throws
        // if the agent isn't a GameFeaturesAgent.
        NetflixPlatformProvider.getNetflixPlatformProperty()?.mainActivity()?.getAgent(
            "GameFeaturesAgent",
        )?.let { agent ->
            socialUiCollector = (agent as GameFeaturesAgent).socialUiCollector()
            val enabled = socialUiCollector?.featureEnabled
            Log.d("nf_socialUtil", "isFeatureEnabled $enabled")
            return enabled ?: false
        }
        return false
    }

    @JvmStatic
    fun isWebViewExperience(): Boolean {
        // A null experience falls through to a fresh agent lookup, which re-caches the collector.
        socialUiCollector?.experience()?.let { socialUiExperience ->
            Log.d("nf_socialUtil", "socialUiExperience $socialUiExperience")
            return SocialUiExperience.WEBVIEW == socialUiExperience
        }
        NetflixPlatformProvider.getNetflixPlatformProperty()?.mainActivity()?.getAgent(
            "GameFeaturesAgent",
        )?.let { agent ->
            socialUiCollector = (agent as GameFeaturesAgent).socialUiCollector()
            val socialUiExperience = socialUiCollector?.experience()
            Log.d("nf_socialUtil", "socialUiExperience $socialUiExperience")
            return SocialUiExperience.WEBVIEW == socialUiExperience
        }
        return false
    }
}
