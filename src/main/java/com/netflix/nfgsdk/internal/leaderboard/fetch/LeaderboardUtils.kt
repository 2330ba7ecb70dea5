/*
 * Turns GraphQL leaderboard responses into LeaderboardFetchResult values, and turns exceptions
 * into status codes. Decoding runs in layers. safeResult wraps dispatch, which checks the outer
 * typename; only the Leaderboard typename runs the supplied block, and any other typename maps
 * straight to an error status. resultForTypename adds a second typename check through typedResult
 * before the entries are converted, while resultFor converts them directly. toMetrics builds the
 * page from the cursors and paging flags, and toProcessors turns each entry node into a
 * LeaderboardEntryData.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.internal.leaderboards.LeaderboardEntry
import com.netflix.games.internal.leaderboards.ErrorCode as LeaderboardStatus
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_ENTRY_NOT_FOUND
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_INTERNAL
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_LEADERBOARD_NON_RECURRING
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_NETWORK
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_UNKNOWN
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_UNKNOWN_LEADERBOARD
import com.netflix.games.internal.leaderboards.ErrorCode.ERROR_VERSION_NOT_FOUND
import com.netflix.games.internal.leaderboards.ErrorCode.OK
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as LeaderboardFragment
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryNode
import com.netflix.nfgsdk.internal.graphql.data.type.NonRecurringLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.VersionNotFound
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryData
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardFetchResult
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPageData

internal class LeaderboardUtils {
    companion object {
        private const val TAG = "nf_leaderboard_utils"

        /**
         * Maps an exception to a leaderboard status.
         *
         * @param apolloException the exception
         * @return ERROR_NETWORK for network failures, otherwise ERROR_INTERNAL
         */
        fun toResultCode(apolloException: Throwable): LeaderboardStatus {
            // Every exception is logged, whichever status it ends up with.
            Log.error(TAG, "ApolloException " + apolloException.localizedMessage)
            var status = ERROR_INTERNAL
            if (apolloException is ApolloNetworkException) {
                status = ERROR_NETWORK
            }
            return status
        }

        /**
         * Reads the first value as a Long, throwing if it is not a number.
         */
        fun firstAsLong(vararg values: Any?): Long {
            // first() throws NoSuchElementException when no values are passed. A null or
            // non-numeric first value throws the plain Exception below. Fractions are truncated,
            // so 3.7 becomes 3.
            val firstValue = values.first()
            if (firstValue is Number) {
                return firstValue.toLong()
            }
            throw Exception("not a number")
        }

        /**
         * A single-level version of resultForTypename: when the outer typename is Leaderboard, the
         * fragment is converted without any check of its own typename.
         */
        fun resultFor(typename: String?, fragment: LeaderboardFragment?, requestId: String?): LeaderboardFetchResult {
            return safeResult(typename, requestId) { toMetrics(fragment, requestId) }
        }

        /**
         * Two levels: the outer typename must be Leaderboard before the inner typename chooses
         * between entries and the entry-not-found status.
         */
        fun resultForTypename(outerTypename: String?, typename: String?,
                              fragment: LeaderboardFragment?, requestId: String?): LeaderboardFetchResult {
            return safeResult(outerTypename, requestId) { typedResult(typename, fragment, requestId) }
        }

        /**
         * Builds a result from the inner typename; an unknown typename yields ERROR_UNKNOWN without a request id.
         *
         * @param typename the value of the '__typename' field
         * @param fragment the leaderboard data used for a successful result
         * @param requestId the request id carried by the result
         * @return the fetch result
         */
        private fun typedResult(typename: String?, fragment: LeaderboardFragment?, requestId: String?): LeaderboardFetchResult {
            val result: LeaderboardFetchResult
            if (typename == LeaderboardEntries.type.name) {
                result = toMetrics(fragment, requestId)
            } else if (typename == EntryNotFound.type.name) {
                result = LeaderboardFetchResult(ERROR_ENTRY_NOT_FOUND, requestId)
            } else {
                Log.error(TAG, "Unknown typename: $typename")
                result = LeaderboardFetchResult(ERROR_UNKNOWN, null)
            }
            return result
        }

        /**
         * Only ApolloException is turned into ERROR_INTERNAL here. Any other exception from
         * dispatch or the block passes through, including the plain Exception from firstAsLong.
         */
        private fun safeResult(typename: String?, requestId: String?, block: () -> LeaderboardFetchResult): LeaderboardFetchResult {
            try {
                val result = dispatch(typename, requestId, block)
                Log.debug(TAG, "result $result")
                return result
            } catch (e: ApolloException) {
                Log.error(TAG, "ApolloException " + e.localizedMessage)
                return LeaderboardFetchResult(ERROR_INTERNAL, requestId)
            }
        }

        /**
         * The block runs only when the typename equals Leaderboard, so no work is done for error
         * typenames. A null typename matches no branch and gives ERROR_UNKNOWN. Unlike
         * typedResult, this unknown case keeps the request id.
         */
        private fun dispatch(typename: String?, requestId: String?, block: () -> LeaderboardFetchResult): LeaderboardFetchResult {
            val result: LeaderboardFetchResult
            if (typename == Leaderboard.type.name) {
                result = block()
            } else if (typename == UnknownLeaderboard.type.name) {
                result = LeaderboardFetchResult(ERROR_UNKNOWN_LEADERBOARD, requestId)
            } else if (typename == NonRecurringLeaderboard.type.name) {
                result = LeaderboardFetchResult(ERROR_LEADERBOARD_NON_RECURRING, requestId)
            } else if (typename == VersionNotFound.type.name) {
                result = LeaderboardFetchResult(ERROR_VERSION_NOT_FOUND, requestId)
            } else {
                Log.error(TAG, "Unknown typename: $typename")
                result = LeaderboardFetchResult(ERROR_UNKNOWN, requestId)
            }
            return result
        }

        private fun toMetrics(fragment: LeaderboardFragment?, requestId: String?): LeaderboardFetchResult {
            // If the fragment or its pageInfo is null, both cursors become null and both paging
            // flags become false. The status is still OK.
            val metric = fragment?.pageInfo?.pageInfo
            val status = OK
            return LeaderboardFetchResult(
                    status,
                    requestId,
                    LeaderboardPageData(
                            metric?.startCursor,
                            metric?.endCursor,
                            metric?.hasNextPage ?: false,
                            metric?.hasPreviousPage ?: false,
                            toProcessors(fragment?.edges)))
        }

        /**
         * A null edge list gives an empty list rather than an error.
         */
        private fun toProcessors(processors: List<LeaderboardFragment.Edge>?): List<LeaderboardEntry> {

            if (processors == null) {
                return listOf()
            }

            val data = mutableListOf<LeaderboardEntry>()

            // Edges whose node typename is not LeaderboardEntryNode are skipped silently and the
            // remaining edges keep their order. For example, edges of the types [entry node,
            // other, entry node] yield two entries.
            for (processor in processors) {
                val typename = processor.node.__typename
                if (typename == LeaderboardEntryNode.type.name) {
                    val entry = processor.node.leaderboardEntry
                    // The stat value must be numeric. Otherwise firstAsLong throws a plain
                    // Exception, which safeResult does not catch, so the whole fetch fails instead
                    // of returning a status.
                    val membersInstalled = firstAsLong(
                            entry.statValueAsInt
                    )
                    val versionId = entry.rank
                    val processorType = entry.position
                    val playerId = entry.player.publicUser.id
                    val handle = entry.player.publicUser.publicIdentity?.handle?.fullHandle
                    // Arguments go in as position, rank, score, player id, then handle,
                    // which may be null.
                    val processorData =
                            LeaderboardEntryData(processorType, versionId, membersInstalled, playerId, handle)
                    data.add(processorData)
                }
            }
            return data
        }
    }
}
