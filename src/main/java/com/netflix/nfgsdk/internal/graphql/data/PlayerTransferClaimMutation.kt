/*
 * Describes one GraphQL mutation, sent under the operation name NgpPlayerClaimGuest, for the
 * Apollo runtime. Its single input object becomes the $input variable, InputWriter serializes it,
 * and a generated response adapter parses the reply into the nested classes. The reply root holds
 * an optional ngpplayer_claimGuest result whose __typename comes with one nullable branch per
 * inline fragment: a success type and four error types, each carrying only a message. Equality and
 * hashing are by value over every field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.InputWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerTransferClaimMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayerTransferClaimSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * input is written as the $input variable, declared NGPPlayer_ClaimGuestInput! in the document.
 */
class PlayerTransferClaimMutation(
    val input: AchievementNotificationShown,
) : Mutation<PlayerTransferClaimMutation.Data> {
    /**
     * Matches the operation name in documentSource; toString below also prints this name rather
     * than the class name.
     */
    override fun name(): String = "NgpPlayerClaimGuest"

    /**
     * Fixed operation id, the same for every instance whatever the input.
     */
    override fun id(): String = "1a23eafb-f749-4630-b6e7-06030635c609"

    override fun document(): String = documentSource()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // InputWriter receives this mutation and reads input from it; withDefaultValues is not
        // forwarded.
        InputWriter.write(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the generated Data adapter so the reply is parsed as a JSON object.
     */
    override fun adapter(): Adapter<Data> = PlayerTransferClaimMutation_ResponseAdapter.Data.obj()

    /**
     * MutationType is the schema's Mutation type imported under an alias, kept apart from Apollo's
     * Mutation interface that this class implements.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", MutationType.type)
            .selections(PlayerTransferClaimSelections.root)
            .build()

    /**
     * Equality depends on input alone, so it follows whatever equals the input's type defines;
     * hashCode below uses the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerTransferClaimMutation) return false
        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "NgpPlayerClaimGuestMutation(input=$input)"

    class Data(
        val claimGuest: ClaimGuest?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (claimGuest != other.claimGuest) return false

            return true
        }

        /**
         * A Data with no claimGuest result hashes to 0.
         */
        override fun hashCode(): Int = claimGuest?.hashCode() ?: 0

        override fun toString(): String = "Data(ngpplayer_claimGuest=$claimGuest)"
    }

    /**
     * __typename tells which fragment type the server returned. The on... fields follow the
     * document's inline fragments in order, success first and then the four error cases, and all
     * five are nullable, so callers test each branch rather than assume one.
     */
    class ClaimGuest(
        val __typename: String,
        val onClaimGuestSuccess: ClaimGuestSuccess?,
        val onGuestPlayerNotFound: GuestPlayerNotFound?,
        val onGuestPlayerIsRegisteredMember: GuestPlayerIsRegisteredMember?,
        val onCurrentPlayerIsAGuestError: CurrentPlayerIsAGuestError?,
        val onClaimGuestError: ClaimGuestError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClaimGuest) return false
            if (__typename != other.__typename) return false
            if (onClaimGuestSuccess != other.onClaimGuestSuccess) return false
            if (onGuestPlayerNotFound != other.onGuestPlayerNotFound) return false
            if (onGuestPlayerIsRegisteredMember != other.onGuestPlayerIsRegisteredMember) return false
            if (onCurrentPlayerIsAGuestError != other.onCurrentPlayerIsAGuestError) return false
            if (onClaimGuestError != other.onClaimGuestError) return false

            return true
        }

        /**
         * Folds six fields as 31 * previous + next, with 0 for null; with only onClaimGuestSuccess
         * set, hashing to s, the result is 28629151 * typeHash + 923521 * s, that is 31^5 and
         * 31^4, and Int overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onClaimGuestSuccess?.hashCode() ?: 0)
            result = 31 * result + (onGuestPlayerNotFound?.hashCode() ?: 0)
            result = 31 * result + (onGuestPlayerIsRegisteredMember?.hashCode() ?: 0)
            result = 31 * result + (onCurrentPlayerIsAGuestError?.hashCode() ?: 0)
            result = 31 * result + (onClaimGuestError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Ngpplayer_claimGuest(__typename=$__typename, onNGPPlayer_ClaimGuestSuccess=$onClaimGuestSuccess, onNGPPlayer_GuestPlayerNotFound=$onGuestPlayerNotFound, onNGPPlayer_GuestPlayerIsRegisteredMember=$onGuestPlayerIsRegisteredMember, onNGPPlayer_CurrentPlayerIsAGuestError=$onCurrentPlayerIsAGuestError, onNGPPlayer_ClaimGuestError=$onClaimGuestError)"
    }

    /**
     * This class and the four after it share one shape, a non-null message, and compare and hash
     * by that message alone; their toString prefixes use the schema's OnNGPPlayer_ type names.
     */
    class ClaimGuestError(
        val message: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClaimGuestError) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "OnNGPPlayer_ClaimGuestError(message=$message)"
    }

    /**
     * The only success branch; the document requests just its message, as for the error branches.
     */
    class ClaimGuestSuccess(
        val message: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClaimGuestSuccess) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "OnNGPPlayer_ClaimGuestSuccess(message=$message)"
    }

    class CurrentPlayerIsAGuestError(
        val message: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentPlayerIsAGuestError) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "OnNGPPlayer_CurrentPlayerIsAGuestError(message=$message)"
    }

    class GuestPlayerIsRegisteredMember(
        val message: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GuestPlayerIsRegisteredMember) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "OnNGPPlayer_GuestPlayerIsRegisteredMember(message=$message)"
    }

    class GuestPlayerNotFound(
        val message: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GuestPlayerNotFound) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "OnNGPPlayer_GuestPlayerNotFound(message=$message)"
    }

    companion object {
        // GraphQL text of this operation
        fun documentSource(): String =
            "mutation NgpPlayerClaimGuest(\$input: NGPPlayer_ClaimGuestInput!) { ngpplayer_claimGuest(input: \$input) { __typename ... on NGPPlayer_ClaimGuestSuccess { message } ... on NGPPlayer_GuestPlayerNotFound { message } ... on NGPPlayer_GuestPlayerIsRegisteredMember { message } ... on NGPPlayer_CurrentPlayerIsAGuestError { message } ... on NGPPlayer_ClaimGuestError { message } } }"
    }
}
