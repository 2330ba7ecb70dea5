/*
 * Describes one paged GraphQL read of a leaderboard's previous occurrence for the Apollo Kotlin
 * runtime. A caller builds the query with a leaderboard name plus an optional page size and
 * cursor. Apollo sends the queryDocument text with the variables written by the variables adapter,
 * then decodes the reply through the response adapter into the nested Data,
 * NgpLeaderboard_previousOccurrence, OnNGPLeaderboard and MoreEntries models. rootField and its
 * selections describe the same tree as the document text, so the text, the selections and the
 * adapters must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousOccurrenceSelections

/**
 * leaderboardName is required, since it is declared ID! in the document, while first and after may
 * be null. Both feed moreEntries(first:, after:), so the query pages forward: after is a cursor
 * such as the endCursor from an earlier page's pageInfo.
 */
class LeaderboardMoreEntriesForwardPrevOccurrenceQuery(
    val leaderboardName: String,
    val first: Int?,
    val after: String?
) : Query<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
    /**
     * Fixed identifier that Apollo exposes for this operation alongside the document text.
     */
    override fun id(): String = "6f90fe00-f66b-4c69-b845-50078256ab4f"

    override fun document(): String = queryDocument()

    override fun name(): String = "LeaderboardMoreEntriesForwardPrevOccurrence"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this instance so the adapter can write leaderboardName, first and after as the
        // JSON variables object.
        LeaderboardMoreEntriesForwardPrevOccurrenceQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> =
        LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter.Data.obj()

    /**
     * Root field named data of the schema Query type, with PreviousOccurrenceSelections as its
     * selection set. Apollo's normalized cache walks this tree when it stores or reads a response,
     * so it has to mirror the fields requested in queryDocument.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
        ).selections(
            selections =
            PreviousOccurrenceSelections.selections
        ).build()

    /**
     * Two queries are equal only when all three variables match, and a null first or after equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardMoreEntriesForwardPrevOccurrenceQuery) return false
        if (leaderboardName != other.leaderboardName) return false
        if (first != other.first) return false
        if (after != other.after) return false
        return true
    }

    /**
     * Folds the three variables together with the usual 31 multiplier, and a null value
     * contributes 0. With first and after both null and leaderboardName hashing to h, the result
     * is 31 * (31 * h + 0) + 0 = 961 * h.
     */
    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (after?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, first=$first, " +
            "after=$after)"

    /**
     * Top of the decoded response. The field is null when the server returns null for
     * ngpLeaderboard_previousOccurrence.
     */
    class Data(
        val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return ngpLeaderboard_previousOccurrence == other.ngpLeaderboard_previousOccurrence
        }

        override fun hashCode(): Int =
            ngpLeaderboard_previousOccurrence?.hashCode() ?: 0

        override fun toString(): String =
            "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }

    /**
     * __typename records the concrete type the server sent. onNGPLeaderboard holds the fields of
     * the inline "... on NGPLeaderboard" branch and is nullable, so callers must check it before
     * reading name or moreEntries.
     */
    class NgpLeaderboard_previousOccurrence(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpLeaderboard_previousOccurrence) return false
            if (__typename != other.__typename) return false
            if (onNGPLeaderboard != other.onNGPLeaderboard) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }

    class OnNGPLeaderboard(
        val name: String,
        val moreEntries: MoreEntries?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPLeaderboard) return false
            if (name != other.name) return false
            if (moreEntries != other.moreEntries) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (moreEntries?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }

    /**
     * leaderboardEntries is the spread fragment that carries pageInfo and the entry edges. It is
     * non-null here, although moreEntries itself is nullable inside OnNGPLeaderboard.
     */
    class MoreEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreEntries) return false
            if (__typename != other.__typename) return false
            if (leaderboardEntries != other.leaderboardEntries) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + leaderboardEntries.hashCode()
            return result
        }

        override fun toString(): String =
            "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"

        @Suppress("MagicNumber")
        companion object {
            const val VERSION: Int = 8
        }
    }

    @Suppress("MagicNumber")
    companion object {
        /**
         * Builds the exact text sent to the server: the operation plus every fragment it spreads,
         * namely pageInfo, publicUser, leaderboardEntry and leaderboardEntries. The escaped \$
         * keeps Kotlin from reading $leaderboardName as a string template. Each entry returns
         * position, rank, statValueAsInt and the player's id and full handle.
         */
        fun queryDocument(): String {
            return "query LeaderboardMoreEntriesForwardPrevOccurrence(\$leaderboardName: ID!, \$first: Int, \$after:" +
                " String) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on" +
                " NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ..." +
                "leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor" +
                " endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle }" +
                " } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player {" +
                " __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection {" +
                " pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        }
    }
}
