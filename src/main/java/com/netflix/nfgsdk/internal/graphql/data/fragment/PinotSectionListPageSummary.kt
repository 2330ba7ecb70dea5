/*
 * Holds the page summary fragment built by PinotSectionListPageSummaryAdapter: a required id, an
 * untyped expiresTime, optional version, session and display strings, and an optional
 * TrackingInfo. TrackingInfo keeps a typename and a request id plus an
 * OnPinotGamesSdkPageTrackingInfo, which the adapter fills only when the typename matches. Each
 * class defines equals, hashCode and toString over all its properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data for `PinotSectionListPageSummary`.
 */
class PinotSectionListPageSummary(
        val expiresTime: Any?,
        val id: String,
        val version: String?,
        val sessionId: String?,
        val displayString: String?,
        val trackingInfo: TrackingInfo?,
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionListPageSummary) return false
        // expiresTime is Any?, so this comparison relies on the equals of whatever object was
        // stored there.
        if (expiresTime != other.expiresTime) return false
        if (id != other.id) return false
        if (version != other.version) return false
        if (sessionId != other.sessionId) return false
        if (displayString != other.displayString) return false
        if (trackingInfo != other.trackingInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Null properties contribute 0. For example, id "a" with every other field null gives 97
        // multiplied by 31 four times, which is 89581537.
        var result = expiresTime?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (displayString?.hashCode() ?: 0)
        result = 31 * result + (trackingInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "PinotSectionListPageSummary(" +
            "expiresTime=$expiresTime, " +
            "id=$id, " +
            "version=$version, " +
            "sessionId=$sessionId, " +
            "displayString=$displayString, " +
            "trackingInfo=$trackingInfo)"

    class TrackingInfo(
            val typename: String,
            val requestId: String,
            val onPinotGamesSdkPageTrackingInfo: OnPinotGamesSdkPageTrackingInfo?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackingInfo) return false
            if (typename != other.typename) return false
            if (requestId != other.requestId) return false
            // A TrackingInfo with the fragment set never equals one without it, even when typename
            // and requestId match.
            if (onPinotGamesSdkPageTrackingInfo != other.onPinotGamesSdkPageTrackingInfo) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + requestId.hashCode()
            // A null fragment contributes 0, so the hash then comes from typename and requestId
            // alone.
            result = 31 * result + (onPinotGamesSdkPageTrackingInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "TrackingInfo(" +
                "__typename=$typename, " +
                "requestId=$requestId, " +
                "onPinotGamesSdkPageTrackingInfo=$onPinotGamesSdkPageTrackingInfo)"
    }

    class OnPinotGamesSdkPageTrackingInfo(
            val gameId: String?,
            val gameUnifiedEntityId: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPinotGamesSdkPageTrackingInfo) return false
            if (gameId != other.gameId) return false
            if (gameUnifiedEntityId != other.gameUnifiedEntityId) return false
            return true
        }

        override fun hashCode(): Int {
            // Both fields are nullable and each contributes 0 when null, so an instance with both
            // fields null hashes to 0.
            var result = gameId?.hashCode() ?: 0
            result = 31 * result + (gameUnifiedEntityId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "OnPinotGamesSdkPageTrackingInfo(" +
                "gameId=$gameId, " +
                "gameUnifiedEntityId=$gameUnifiedEntityId)"
    }
}
