/*
 * Describes one GraphQL read of a progress slot for the Apollo runtime. The query carries the slot
 * name, supplies the operation text, id and root field selections, and hands variable writing and
 * response parsing to separate adapters. The nested classes model the parsed reply: a Data root
 * holds a nullable ngpProgress_slot result, which carries __typename and one optional branch per
 * inline fragment in the document, either the slot with its current snapshot or a validation error
 * description. Every class compares and hashes by value over all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReadSlotResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReadSlotVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlotSelections

/**
 * slotName is sent as the $slotName variable, declared ID! in the document, and fills the
 * slotClientId argument of ngpProgress_slot.
 */
class NgpProgressReadSlotQuery(
    val slotName: String,
) : Query<NgpProgressReadSlotQuery.Data> {
    override fun name(): String = "NgpProgressReadSlot"

    /**
     * Fixed operation id that does not depend on slotName, so every instance reports the same one.
     */
    override fun id(): String = "04c6466c-d301-4d25-a0d1-f7cab0c1a15a"

    override fun document(): String = documentSource()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The adapter reads slotName from this instance; withDefaultValues is not forwarded to it.
        ReadSlotVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the generated Data adapter so the reply is read and written as a JSON object.
     */
    override fun adapter(): Adapter<Data> = ReadSlotResponseAdapter.Data.obj()

    /**
     * Root field named data on the schema's Query type; the fully qualified name keeps it apart
     * from Apollo's imported Query interface that this class implements.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
            .selections(ProgressSlotSelections.root())
            .build()

    /**
     * Equality rests only on slotName, matching hashCode below, so two instances built with the
     * same slot name are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpProgressReadSlotQuery) return false
        if (slotName != other.slotName) return false

        return true
    }

    override fun hashCode(): Int = slotName.hashCode()

    override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

    class Data(
        val ngpProgressSlot: NgpProgressSlot?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpProgressSlot != other.ngpProgressSlot) return false

            return true
        }

        /**
         * A Data with no slot result hashes to 0.
         */
        override fun hashCode(): Int = ngpProgressSlot?.hashCode() ?: 0

        override fun toString(): String = "Data(ngpProgress_slot=$ngpProgressSlot)"
    }

    /**
     * The document selects slot fields only under NGPProgress_Slot and description only under
     * NGPProgress_ValidationError; onSlot and onValidationError mirror those two fragments, and
     * both are nullable, so callers check each one.
     */
    class NgpProgressSlot(
        val __typename: String,
        val onSlot: OnSlot?,
        val onValidationError: OnValidationError?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProgressSlot) return false
            if (__typename != other.__typename) return false
            if (onSlot != other.onSlot) return false
            if (onValidationError != other.onValidationError) return false

            return true
        }

        /**
         * Folds the fields as 31 * previous + next, with 0 for a null branch; with onSlot null and
         * onValidationError hashing to e, the result is 961 * __typename.hashCode() + e.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onSlot?.hashCode() ?: 0)
            result = 31 * result + (onValidationError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "NgpProgress_slot(__typename=$__typename, onNGPProgress_Slot=$onSlot, onNGPProgress_ValidationError=$onValidationError)"
    }

    class OnSlot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSlot) return false
            if (slotClientId != other.slotClientId) return false
            if (currentSnapshot != other.currentSnapshot) return false

            return true
        }

        override fun hashCode(): Int {
            var result = slotClientId.hashCode()
            result = 31 * result + currentSnapshot.hashCode()
            return result
        }

        override fun toString(): String = "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
    }

    /**
     * Wraps the snapshot fragment, which the document fills with id, createTimestamp and
     * directDownload.base64Data.
     */
    class CurrentSnapshot(
        val __typename: String,
        val snapshot: Snapshot,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshot) return false
            if (__typename != other.__typename) return false
            if (snapshot != other.snapshot) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + snapshot.hashCode()
            return result
        }

        override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
    }

    /**
     * description is nullable, so it can be null even when this branch is present.
     */
    class OnValidationError(
        val description: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnValidationError) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
    }

    companion object {
        // GraphQL text of this operation, including the snapshot fragment
        fun documentSource(): String =
            "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
    }
}
