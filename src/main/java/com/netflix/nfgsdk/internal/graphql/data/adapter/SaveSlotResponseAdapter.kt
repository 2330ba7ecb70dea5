/*
 * Converts the JSON response of the save-slot mutation to and from its Kotlin model, with one
 * adapter object per nested type. Reading starts at SaveSlotAdapter, which passes the
 * ngpProgress_saveSlot object to SaveSlotResultAdapter. That adapter uses __typename to choose
 * which of SnapshotAdapter, SlotAdapter and DescriptionAdapter also reads the same object, and
 * those descend into ConflictSnapshotAdapter, SlotClientAdapter and SlotSnapshotAdapter. Adapters
 * that call rewind() need a buffered reader, so their callers wrap them with obj(true). Writing
 * follows the same tree, emitting names and values into an object that the enclosing obj() wrapper
 * or the caller opens and closes.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshotLite
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.NgpProgressSaveSlot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnSaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnSlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnValidationError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Slot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SlotSnapshotFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFieldsResponseAdapter

/**
 * Each nested adapter keeps only a constant names list, so none carries state from one call to the
 * next.
 */
object SaveSlotResponseAdapter {
    /**
     * Reads the snapshot attached to a slot conflict error: the __typename key plus whatever the
     * snapshot fields fragment adapter reads from the same JSON object.
     */
    object ConflictSnapshotAdapter : Adapter<CurrentSnapshot> {
        val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshot) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        /**
         * Reads the object twice: first to pick out __typename, then from its start again for the
         * fragment fields.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshot {
            var __typename: String? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The key loop has already consumed keys, so the fragment adapter would miss fields
            // without this rewind. It only works because SnapshotAdapter wraps this adapter in
            // obj(true), which buffers the object.
            reader.rewind()
            val conflictSnapshotFields = SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.fromJson(reader, customScalarAdapters)

            // This null check runs after the fragment read, so an error raised by the fragment
            // adapter surfaces before a missing __typename would be reported.
            if (__typename == null) {
                throw missingField(reader, "__typename")
            } else {
                return CurrentSnapshot(__typename, conflictSnapshotFields)
            }
        }

        /**
         * Writes __typename, then the fragment's fields as siblings in the same object rather than
         * under a nested key, mirroring how read takes them from one object.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshot
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }
    }

    /**
     * Reads the lighter snapshot of a successfully saved slot, following the same read, rewind,
     * fragment sequence as ConflictSnapshotAdapter but with SlotSnapshotFieldsAdapter.Fields.
     */
    object SlotSnapshotAdapter : Adapter<CurrentSnapshotLite> {
        val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshotLite {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSnapshotLite) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSnapshotLite {
            var __typename: String? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The buffering that makes this rewind possible comes from SlotClientAdapter, which
            // reads currentSnapshot through SlotSnapshotAdapter.obj(true).
            reader.rewind()
            val slotSnapshotFields = SlotSnapshotFieldsAdapter.Fields.fromJson(reader, customScalarAdapters)

            if (__typename == null) {
                throw missingField(reader, "__typename")
            } else {
                return CurrentSnapshotLite(__typename, slotSnapshotFields)
            }
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshotLite
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields land in the same object as __typename, so read can find them
            // again after its rewind.
            SlotSnapshotFieldsAdapter.Fields.toJson(writer, customScalarAdapters, value.snapshotLite)
        }
    }

    /**
     * Entry point for the mutation's data object, which holds a single ngpProgress_saveSlot field.
     */
    object SaveSlotAdapter : Adapter<Data> {
        val names = listOf("ngpProgress_saveSlot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var ngpProgress_saveSlot: NgpProgressSaveSlot? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the nested object so SaveSlotResultAdapter can rewind it
                    // once for each matching type check. nullable() turns a JSON null into a null
                    // field instead of an error.
                    0 -> ngpProgress_saveSlot = SaveSlotResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If the key never appears, Data is built with null and no error is raised.
            return Data(ngpProgress_saveSlot)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            // Only the field name and its value are written here. Beginning and ending the
            // enclosing data object is left to whoever calls toJson.
            writer.name("ngpProgress_saveSlot")
            SaveSlotResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgressSaveSlot)
        }
    }

    /**
     * Reads the mutation result, whose shape depends on __typename. Each of the three inline
     * fragment fields is filled only when the type matches.
     */
    object SaveSlotResultAdapter : Adapter<NgpProgressSaveSlot> {
        val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlot {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressSaveSlot) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        /**
         * Example: with __typename "NGPProgress_SaveSlotSuccess", only the second possibleTypes
         * check passes, so the reader rewinds once, SlotAdapter reads slot, and the other two
         * fragment fields stay null. With a typename matching none of the three, all three stay
         * null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressSaveSlot {
            var __typename: String? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Unlike the other adapters, a missing __typename here fails with an
            // IllegalStateException from check rather than a missingField error.
            check(__typename != null) { "__typename was not found" }

            // The three checks are independent, not an else-if chain; each evaluates true when
            // __typename is the listed type and then reads its fragment.
            var onSlotConflictError: OnSlotConflictError? = null
            if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinding returns to the start of the buffered object, because the __typename
                // loop may already have passed the fragment's keys.
                reader.rewind()
                onSlotConflictError = SnapshotAdapter.read(reader, customScalarAdapters)
            }
            var onSaveSlotSuccess: OnSaveSlotSuccess? = null
            if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onSaveSlotSuccess = SlotAdapter.read(reader, customScalarAdapters)
            }
            var onValidationError: OnValidationError? = null
            if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onValidationError = DescriptionAdapter.read(reader, customScalarAdapters)
            }

            return NgpProgressSaveSlot(__typename, onSlotConflictError, onSaveSlotSuccess, onValidationError)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgressSaveSlot
        ) {
            // __typename is written first, then the fields of every non-null fragment, flattened
            // into the same object so a later read can find them after a rewind.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPProgress_SlotConflictError?.let { SnapshotAdapter.write(writer, customScalarAdapters, it) }
            value.onNGPProgress_SaveSlotSuccess?.let { SlotAdapter.write(writer, customScalarAdapters, it) }
            value.onNGPProgress_ValidationError?.let { DescriptionAdapter.write(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Success branch: a result of this type must carry a slot.
     */
    object SlotAdapter : Adapter<OnSaveSlotSuccess> {
        val names = listOf("slot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSaveSlotSuccess {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSaveSlotSuccess) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSaveSlotSuccess {
            var slot: Slot? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    // Plain obj() without buffering is enough here, since SlotClientAdapter never
                    // rewinds. Its nested currentSnapshot gets its own obj(true).
                    0 -> slot = SlotClientAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An absent slot key ends the read with a missingField error naming "slot".
            if (slot == null) {
                throw missingField(reader, "slot")
            } else {
                return OnSaveSlotSuccess(slot)
            }
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnSaveSlotSuccess
        ) {
            writer.name("slot")
            SlotClientAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
        }
    }

    /**
     * Conflict branch: carries the snapshot currently stored for the slot, which may be null.
     */
    object SnapshotAdapter : Adapter<OnSlotConflictError> {
        val names = listOf("currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSlotConflictError {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSlotConflictError) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSlotConflictError {
            var currentSnapshot: CurrentSnapshot? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    // obj(true) gives ConflictSnapshotAdapter the buffered reader its rewind
                    // needs, and nullable() accepts a JSON null.
                    0 -> currentSnapshot = ConflictSnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An absent currentSnapshot key yields null just as an explicit JSON null does.
            return OnSlotConflictError(currentSnapshot)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnSlotConflictError
        ) {
            writer.name("currentSnapshot")
            ConflictSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    /**
     * Validation error branch: holds only an optional description.
     */
    object DescriptionAdapter : Adapter<OnValidationError> {
        val names = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnValidationError {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnValidationError) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnValidationError {
            var description: String? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    // NullableStringAdapter accepts a JSON null, so both a null and a missing
                    // description end up as null without an error.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnValidationError(description)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnValidationError
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Reads a saved slot. slotClientId and currentSnapshot are both required.
     */
    object SlotClientAdapter : Adapter<Slot> {
        val names = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            return read(reader, customScalarAdapters = customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            write(writer, customScalarAdapters = customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            var slotClientId: String? = null
            var currentSnapshot: CurrentSnapshotLite? = null
            loop@ while(true) {
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> currentSnapshot = SlotSnapshotAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The Elvis checks run in argument order, so when both keys are missing the error
            // names slotClientId.
            return Slot(
                slotClientId = slotClientId ?: throw missingField(reader, "slotClientId"),
                currentSnapshot = currentSnapshot ?: throw missingField(reader, "currentSnapshot")
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Slot
        ) {
            // Both fields are always written, in the same order as the names list.
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            SlotSnapshotAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }
}
