/*
 * Runs a GraphQL query with no variables that fetches the progress slots, each with its client id
 * and the id of its current snapshot. An Apollo client uses id(), name() and document() to send
 * the operation, and adapter() to parse the response into Data, which holds NgpProgressSlot
 * entries that each hold a CurrentSnapshot. rootField() describes the response shape with
 * ProgressSlots.selections. Because there is no per-instance state, every instance of this query
 * compares equal to every other.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressGetSlotIdsAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlots

class NgpProgressGetSlotIdsQuery: Query<NgpProgressGetSlotIdsQuery.Data> {

    /**
     * Constant operation id reported alongside name(); it does not depend on instance state.
     */
    override fun id(): String = "b56dcde7-69ba-4f12-a723-a5fac3606e24"

    override fun document(): String {
        return Companion.document()
    }

    override fun name(): String {
        return "NgpProgressGetSlotIds"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The operation declares no variables, so nothing is written and withDefaultValues has no
        // effect.
        return Unit
    }

    override fun adapter(): Adapter<Data> {
        return NgpProgressGetSlotIdsAdapters.Data.obj()
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
        )
        // Root field named data of the schema Query type, whose child selections are taken from
        // ProgressSlots.
        return builder
            .selections(ProgressSlots.selections)
            .build()
    }

    companion object {
        /**
         * trimIndent removes the common leading whitespace, so the document is sent as the single
         * query line; its selected fields match the properties of NgpProgressSlot and
         * CurrentSnapshot.
         */
        fun document(): String =
            """
          query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }
            """.trimIndent()
    }

    /**
     * Equality depends only on the runtime class, since the query carries no variables; an
     * instance of a subclass compares unequal because javaClass differs.
     */
    override fun equals(other: Any?): Boolean {
        return (other?.javaClass == javaClass)
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * The list itself is non-null, but its entries may be null; toString prints it under the
     * GraphQL field name ngpProgress_slots.
     */
    class Data(
        val ngpProgressSlots: List<NgpProgressSlot?>
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpProgressSlots != other.ngpProgressSlots) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpProgressSlots.hashCode()
        }

        override fun toString(): String {
            return "Data(ngpProgress_slots=$ngpProgressSlots)"
        }
    }

    class NgpProgressSlot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProgressSlot) return false

            if (slotClientId != other.slotClientId) return false
            if (currentSnapshot != other.currentSnapshot) return false

            return true
        }

        /**
         * Combines both field hashes with a multiplier of 31, e.g. hashes 2 and 5 give 31 * 2 + 5
         * = 67.
         */
        override fun hashCode(): Int {
            var result = slotClientId.hashCode()
            result = 31 * result + currentSnapshot.hashCode()
            return result
        }

        override fun toString(): String {
            return "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
        }
    }

    /**
     * Holds only the snapshot id, so two snapshots with the same id are equal and share a hash.
     */
    class CurrentSnapshot(
        val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshot) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "CurrentSnapshot(id=$id)"
        }
    }
}
