package com.netflix.games.social

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as EvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the social GraphQL fields (presence, timestamps, friendship and block status, evidence)
 * into the social model.
 */
object SocialConverters {
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    /**
     * Returns epoch milliseconds. For example, "1970-01-01T00:00:01.000Z" gives 1000. Input must
     * have exactly this shape, with three fraction digits and a literal Z, or the fallback is
     * returned.
     */
    @JvmStatic
    fun parseRfc3339(str: String): Long {
        // The pattern treats Z as literal text, so without UTC here the time would be read in the
        // device's zone.
        val format = isoFormat.clone() as SimpleDateFormat
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(str).time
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
        event.socialEvidence.mapNotNull { evidence ->
            when (evidence.type) {
                WebViewDebug.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                // Unknown metrics are skipped
                WebViewDebug.UNKNOWN__ -> null
            }
        }.filter { it != SocialEvidence.NONE }
}
