/*
 * Converts the JSON result of a slot-deletion mutation to and from Kotlin model objects, using
 * Apollo's streaming JsonReader and JsonWriter. DeleteSlotData reads the top-level field and
 * passes its object to ProgressResult. ProgressResult reads `__typename` first, then rewinds and
 * reads the same object again with each adapter whose type matches. For a conflict,
 * CurrentSnapshotData hands the `currentSnapshot` object to ConflictRecord, which rewinds once
 * more so a shared fragment adapter can read the snapshot fields. Writing follows the same path in
 * reverse: `__typename` first, then only the non-null type-specific parts, all into one open
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFieldsResponseAdapter

object NgpProgressDeleteSlotResponseAdapter {

    /**
     * Reads the `currentSnapshot` object: its `__typename` plus the snapshot fragment fields,
     * which sit at the same level in the JSON.
     */
    object ConflictRecord : Adapter<NgpProgressDeleteSlotMutation.CurrentSnapshot> {
        val names: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.CurrentSnapshot {
            var typename: String? = null
            // selectName returns the index of a listed name, or -1 once no listed name remains in
            // the object; unlisted keys are not assigned to anything here.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // The fragment fields live on the same JSON object, so read it again from the start.
            reader.rewind()

            // The fragment adapter reads from the rewound reader, so it sees every key, including
            // `__typename` again.
            val snapshotFields = SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.fromJson(reader, adapters)

            // A missing `__typename` makes missingField throw rather than produce a snapshot
            // without a type.
            return NgpProgressDeleteSlotMutation.CurrentSnapshot(
                       __typename = typename ?: missingField(reader, "__typename"),
                       snapshot = snapshotFields,
                   )
        }

        /**
         * The caller opens and closes the object, so the typename and the fragment fields end up
         * as siblings in one JSON object.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.CurrentSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.toJson(writer, adapters, value.snapshot)

        }
    }

    /**
     * Root adapter for the mutation's data object, which holds the single `ngpProgress_deleteSlot`
     * field.
     */
    object DeleteSlotData : Adapter<NgpProgressDeleteSlotMutation.Data> {
        val names = listOf(
            "ngpProgress_deleteSlot",
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.Data {
            var ngpProgressDeleteSlot: NgpProgressDeleteSlotMutation.NgpProgressDeleteSlot? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // obj(true) reads the nested object into a buffer, and that buffer is what
                    // lets ProgressResult rewind it; nullable() turns a JSON null into a Kotlin
                    // null.
                    0 -> ngpProgressDeleteSlot = ProgressResult.obj(true).nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // If the key is absent, the field stays null and no error is raised.
            return NgpProgressDeleteSlotMutation.Data(
                       ngpProgressDeleteSlot = ngpProgressDeleteSlot,
                   )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.Data) {

            writer.name("ngpProgress_deleteSlot")
            ProgressResult.obj(true).nullable().toJson(writer, adapters, value.ngpProgressDeleteSlot)

        }
    }

    /**
     * Reads the result as a union-like object: the common `__typename` plus one optional model per
     * possible concrete type.
     */
    object ProgressResult : Adapter<NgpProgressDeleteSlotMutation.NgpProgressDeleteSlot> {
        val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.NgpProgressDeleteSlot {
            var typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // Unlike the other adapters, a missing typename here throws IllegalStateException
            // through checkNotNull instead of going through missingField.
            val checkedTypename = checkNotNull(typename) { "__typename was not found" }

            // Each inline fragment that matches the typename is read from the start of the object.
            var onSlotConflictError: NgpProgressDeleteSlotMutation.SlotConflictError? = null
            // evaluate checks the typename against the listed type and also takes the skip/include
            // and defer state from the adapters. For example, with typename
            // "NGPProgress_DeleteSlotSuccess" only the second check passes, so the result has
            // onDeleteSlotSuccess set and the other two models null.
            if (possibleTypes("NGPProgress_SlotConflictError").evaluate(adapters.falseVariables, checkedTypename, adapters.deferredFragmentIdentifiers, null)) {
                // The typename loop has already consumed the object, so each matching branch
                // rewinds the buffered reader before reading its own fields.
                reader.rewind()
                onSlotConflictError = CurrentSnapshotData.fromJson(reader, adapters)
            }

            var onDeleteSlotSuccess: NgpProgressDeleteSlotMutation.DeleteSlotSuccess? = null
            if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(adapters.falseVariables, checkedTypename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onDeleteSlotSuccess = DeleteSlotSuccess.fromJson(reader, adapters)
            }

            var onValidationError: NgpProgressDeleteSlotMutation.ValidationError? = null

            if (possibleTypes("NGPProgress_ValidationError").evaluate(adapters.falseVariables, checkedTypename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onValidationError = ValidationError.fromJson(reader, adapters)
            }

            return NgpProgressDeleteSlotMutation.NgpProgressDeleteSlot(
                    __typename = checkedTypename,
                    onNGPProgress_SlotConflictError = onSlotConflictError,
                    onNGPProgress_DeleteSlotSuccess = onDeleteSlotSuccess,
                    onNGPProgress_ValidationError = onValidationError,
            )
        }

        /**
         * Nothing is rewound when writing; every non-null type-specific model appends its fields
         * after `__typename` in the same object.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.NgpProgressDeleteSlot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)

            value.onNGPProgress_SlotConflictError?.let {
                CurrentSnapshotData.toJson(writer, adapters, it)
            }

            value.onNGPProgress_DeleteSlotSuccess?.let {
                DeleteSlotSuccess.toJson(writer, adapters, it)
            }

            value.onNGPProgress_ValidationError?.let {
                ValidationError.toJson(writer, adapters, it)
            }

        }
    }

    /**
     * Success shape, in which both identifiers are required strings.
     */
    object DeleteSlotSuccess : Adapter<NgpProgressDeleteSlotMutation.DeleteSlotSuccess> {
        val names = listOf("slotClientId", "lastSnapshotId")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.DeleteSlotSuccess {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null

            // Keys may arrive in any order. The loop runs until selectName reports that no listed
            // name remains.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, adapters)
                    1 -> lastSnapshotId = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // Either identifier missing or null makes the read fail instead of building a partial
            // success.
            val checkedSlotClientId = slotClientId ?: missingField(reader, "slotClientId")
            val checkedLastSnapshotId = lastSnapshotId ?: missingField(reader, "lastSnapshotId")
            return NgpProgressDeleteSlotMutation.DeleteSlotSuccess(slotClientId = checkedSlotClientId, lastSnapshotId = checkedLastSnapshotId)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.DeleteSlotSuccess) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, adapters, value.slotClientId)
            writer.name("lastSnapshotId")
            StringAdapter.toJson(writer, adapters, value.lastSnapshotId)
        }
    }

    /**
     * Reads the conflict shape. Its only field, `currentSnapshot`, may be absent or null, and
     * either case yields a null snapshot.
     */
    object CurrentSnapshotData : Adapter<NgpProgressDeleteSlotMutation.SlotConflictError> {
        val names = listOf("currentSnapshot")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.SlotConflictError {
            var currentSnapshot: NgpProgressDeleteSlotMutation.CurrentSnapshot? = null
            while (true) {
                when (reader.selectName(names)) {
                    // This is buffered for the same reason as above: ConflictRecord rewinds the
                    // reader to let the fragment adapter see the whole object.
                    0 -> currentSnapshot = ConflictRecord.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return NgpProgressDeleteSlotMutation.SlotConflictError(currentSnapshot = currentSnapshot)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.SlotConflictError) {
            writer.name("currentSnapshot")
            // A null snapshot is written as an explicit JSON null under `currentSnapshot`, not
            // omitted.
            ConflictRecord.obj(true).nullable().toJson(writer, adapters, value.currentSnapshot)
        }
    }

    /**
     * Reads the validation-error shape, whose `description` is optional.
     */
    object ValidationError : Adapter<NgpProgressDeleteSlotMutation.ValidationError> {
                        val names = listOf("description")

                        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation.ValidationError {
                            var description: String? = null
                            while (true) {
                                when (reader.selectName(names)) {
                                    // NullableStringAdapter accepts a JSON null, so a null value
                                    // and a missing key both leave description as null.
                                    0 -> description = NullableStringAdapter.fromJson(reader, adapters)
                                    else -> break
                                }
                            }

                            return NgpProgressDeleteSlotMutation.ValidationError(
                                description = description,
                                               )

                        }

                        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation.ValidationError) {
                            writer.name("description")
                            // When description is null, an explicit null value is written, so the
                            // key is always present in the output.
                            NullableStringAdapter.toJson(writer, adapters, value.description)

                        }
                    }
}
