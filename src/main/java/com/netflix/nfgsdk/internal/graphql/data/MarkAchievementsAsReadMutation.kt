/*
 * Defines a GraphQL mutation that marks a list of achievements as read and decodes one result per
 * entry. When Apollo runs it, serializeVariables writes the input list as the $input variable
 * through the variables adapter. The operation document or id() is sent, and the response is
 * parsed by the data adapter following the selections from rootField(). Each result carries
 * __typename plus three nullable fields, one for each inline fragment in the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.MarkAchievementsAsReadSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput

class MarkAchievementsAsReadMutation(val input: List<NGPAchievement_MarkAsReadInput>) : Mutation<MarkAchievementsAsReadMutation.Data> {
    override fun id(): String {
        return "37ce7b0a-9a4d-4566-bb9d-cd107517ad39"
    }

    override fun name(): String {
        return "markAchievementsAsRead"
    }

    override fun serializeVariables(
        jsonWriter: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        isForSubscriber: Boolean,
    ) {
        // The input list becomes the $input variable, which the document declares as a non-null
        // list of non-null items; isForSubscriber is not used here.
        MarkAchievementsAsReadMutationVariablesAdapter.writeInput(jsonWriter, this, customScalarAdapters)
    }

    override fun rootField(): CompiledField {
        // The root is named "data" and typed as the schema's Mutation root, and the selections
        // tell the parser which fields and fragments to expect under it.
        return CompiledField.Builder(
            "data",
            com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
        )
            .selections(MarkAchievementsAsReadSelections.rootSelections())
            .build()
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the data adapter as an object adapter, so the response's data object is read
        // into a Data instance.
        return MarkAchievementsAsReadAdapter.DataAdapter.obj()
    }

    override fun document(): String {
        return operationDocument()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkAchievementsAsReadMutation) return false

        // Equality and hashCode depend only on input, and list equality is ordered, so [a, b] and
        // [b, a] make unequal mutations.
        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "MarkAchievementsAsReadMutation(input=" + input + ")"
    }

    data class Data(val ngpAchievement_unlockedMarkAsRead: List<NgpAchievement_unlockedMarkAsRead>) : Mutation.Data {
        companion object {
            const val FIELD_COUNT: Int = 8
        }
    }

    /**
     * The three nullable fields match the document's inline fragments; which one holds a value
     * depends on the __typename decoded by the adapter.
     */
    data class NgpAchievement_unlockedMarkAsRead(
        val __typename: String,
        val onNGPAchievement_MarkAsReadSuccess: OnNGPAchievement_MarkAsReadSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_AchievementLockedError: OnNGPAchievement_AchievementLockedError?,
    ) {
        companion object {
            const val FIELD_COUNT: Int = 8
        }
    }

    data class OnNGPAchievement_AchievementLockedError(val achievementName: String, val message: String?)

    /**
     * readAt is typed Any, so callers must cast it to whatever the scalar adapters produce.
     */
    data class OnNGPAchievement_MarkAsReadSuccess(val achievementName: String, val idempotentKey: String, val readAt: Any) {
        companion object {
            const val FIELD_COUNT: Int = 8
        }
    }

    data class OnNGPAchievement_UnknownAchievementError(val achievementName: String, val message: String?)

    companion object {
        fun operationDocument(): String {
            // ${'$'} puts a literal dollar sign in the string, so $input reaches the server as a
            // GraphQL variable rather than a Kotlin template.
            return "mutation markAchievementsAsRead(${'$'}input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: ${'$'}input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"
        }
    }
}
