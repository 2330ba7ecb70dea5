/*
 * Converts the send-invitation mutation's JSON response to and from SendInvitationMutation
 * objects. SendInvitationAdapter reads the one top-level field and passes its object, buffered by
 * obj(true), to InvitationResultAdapter. That adapter reads __typename first and then, for each of
 * six type names that matches, rewinds the buffer and lets that fragment's adapter read the same
 * object again. Five fragment adapters hold a nullable description and the success one a nullable
 * receiverId. Writing mirrors reading: __typename first, then each non-null fragment's fields
 * written flat into the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.operations

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationMutation

object FriendshipAdapters {
    /**
     * Top-level adapter for the mutation's Data: one required field whose value is an object
     * handled by InvitationResultAdapter.
     */
    object SendInvitationAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.Data> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_sendInvitation")
        const val RESPONSE_SIZE: Int = 8

        /**
         * The Adapter overrides just forward to read and write, so changing behaviour means
         * editing those two functions.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.Data) = write(writer, customScalarAdapters, value)

        /**
         * Expects the reader to already be inside the Data object: read never begins or ends it,
         * leaving that to whoever invoked the adapter.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.Data {
            var ngpFriendship_sendInvitation: SendInvitationMutation.NgpFriendship_sendInvitation? = null

            // Loops over field names until selectName yields anything other than 0, the index of
            // ngpFriendship_sendInvitation.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) wraps InvitationResultAdapter so it enters the nested object and
                    // buffers it; the buffering is what lets that adapter call rewind later to
                    // re-read the object for its fragments.
                    0 -> ngpFriendship_sendInvitation = InvitationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response whose object never yields this field stops here with the error raised by
            // missingField instead of building Data with a null.
            if (ngpFriendship_sendInvitation == null) {
                com.apollographql.apollo.api.missingField(reader, "ngpFriendship_sendInvitation")
            }

            // Reached only once the field has been read, so the constructor always gets a value
            // for ngpFriendship_sendInvitation.
            return SendInvitationMutation.Data(
                ngpFriendship_sendInvitation = ngpFriendship_sendInvitation
            )
        }

        /**
         * Writes the single field name and hands the value to the same obj(true) wrapper, which
         * opens and closes the nested object around InvitationResultAdapter's output; the outer
         * Data object itself is left to the caller.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.Data) {
            writer.name("ngpFriendship_sendInvitation")
            InvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_sendInvitation)
        }
    }

    /**
     * Reads the polymorphic invitation result: __typename decides which of six fragment fields are
     * filled, the rest staying null.
     */
    object InvitationResultAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.NgpFriendship_sendInvitation> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        const val RESPONSE_SIZE: Int = 8

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.NgpFriendship_sendInvitation) = write(writer, customScalarAdapters, value)

        /**
         * Must run on a buffered reader, as obj(true) in SendInvitationAdapter supplies, because
         * each matching fragment rewinds it to the object's start.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.NgpFriendship_sendInvitation {
            var __typename: String? = null

            // The reader is left wherever this loop stopped, which is why every fragment read
            // below is preceded by rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename no fragment can be chosen, so a response lacking it fails with
            // IllegalStateException instead of yielding an empty result.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }

            // Each fragment whose type condition matches re-reads the buffered object from its start.
            var onNGPFriendship_SendInvitationSuccess: SendInvitationMutation.OnNGPFriendship_SendInvitationSuccess? = null
            var onNGPFriendship_DuplicateInvitationError: SendInvitationMutation.OnNGPFriendship_DuplicateInvitationError? = null
            var onNGPFriendship_FriendshipAlreadyExistsError: SendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError? = null
            var onNGPFriendship_SendInvitationError: SendInvitationMutation.OnNGPFriendship_SendInvitationError? = null
            var onNGPFriendship_CurrentPlayerFriendshipLimitError: SendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
            var onNGPFriendship_AssociatedPlayerFriendshipLimitError: SendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null
            // evaluate compares __typename with the single type name given; for example __typename
            // NGPFriendship_DuplicateInvitationError fails this check and passes only the second
            // one below, leaving onNGPFriendship_DuplicateInvitationError as the one non-null
            // fragment.
            if (com.apollographql.apollo.api.possibleTypes("NGPFriendship_SendInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind returns the reader to the start of the buffered object so this fragment
                // reads its fields from the beginning; without it, read would continue from where
                // the __typename loop stopped and could miss receiverId.
                reader.rewind()
                onNGPFriendship_SendInvitationSuccess = SendInvitationSuccessAdapter.read(reader, customScalarAdapters)
            }

            // The checks are independent ifs, not else-if, so their order only sets the order of
            // reads; each one that matches triggers its own rewind and full re-read.
            if (com.apollographql.apollo.api.possibleTypes("NGPFriendship_DuplicateInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendship_DuplicateInvitationError = DuplicateInvitationErrorAdapter.read(reader, customScalarAdapters)
            }

            if (com.apollographql.apollo.api.possibleTypes("NGPFriendship_FriendshipAlreadyExistsError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendship_FriendshipAlreadyExistsError = FriendshipAlreadyExistsErrorAdapter.read(reader, customScalarAdapters)
            }

            if (com.apollographql.apollo.api.possibleTypes("NGPFriendship_SendInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // SendInvitationError is a type name of its own here, tested like the others; it
                // is not used as a fallback when no other type matches.
                onNGPFriendship_SendInvitationError = SendInvitationErrorAdapter.read(reader, customScalarAdapters)
            }

            if (com.apollographql.apollo.api.possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendship_CurrentPlayerFriendshipLimitError = CurrentPlayerLimitErrorAdapter.read(reader, customScalarAdapters)
            }

            if (com.apollographql.apollo.api.possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPFriendship_AssociatedPlayerFriendshipLimitError = AssociatedPlayerLimitErrorAdapter.read(reader, customScalarAdapters)
            }

            // An unrecognised __typename, say NGPFriendship_OtherError, passes no check above and
            // returns an object holding only the type name with all six fragments null.
            return SendInvitationMutation.NgpFriendship_sendInvitation(
                __typename = __typename,
                onNGPFriendship_SendInvitationSuccess = onNGPFriendship_SendInvitationSuccess,
                onNGPFriendship_DuplicateInvitationError = onNGPFriendship_DuplicateInvitationError,
                onNGPFriendship_FriendshipAlreadyExistsError = onNGPFriendship_FriendshipAlreadyExistsError,
                onNGPFriendship_SendInvitationError = onNGPFriendship_SendInvitationError,
                onNGPFriendship_CurrentPlayerFriendshipLimitError = onNGPFriendship_CurrentPlayerFriendshipLimitError,
                onNGPFriendship_AssociatedPlayerFriendshipLimitError = onNGPFriendship_AssociatedPlayerFriendshipLimitError
            )
        }

        /**
         * Writes into an object the caller has opened: __typename first, then each fragment's
         * fields directly after it in the same object, not nested under a fragment key.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.NgpFriendship_sendInvitation) {
            writer.name("__typename")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Null fragments write nothing; for a result whose only fragment is
            // onNGPFriendship_DuplicateInvitationError, the output is __typename followed by
            // description.
            if (value.onNGPFriendship_SendInvitationSuccess != null) {
                SendInvitationSuccessAdapter.write(writer, customScalarAdapters, value.onNGPFriendship_SendInvitationSuccess)
            }
            if (value.onNGPFriendship_DuplicateInvitationError != null) {
                DuplicateInvitationErrorAdapter.write(writer, customScalarAdapters, value.onNGPFriendship_DuplicateInvitationError)
            }
            if (value.onNGPFriendship_FriendshipAlreadyExistsError != null) {
                FriendshipAlreadyExistsErrorAdapter.write(writer, customScalarAdapters, value.onNGPFriendship_FriendshipAlreadyExistsError)
            }
            if (value.onNGPFriendship_SendInvitationError != null) {
                SendInvitationErrorAdapter.write(writer, customScalarAdapters, value.onNGPFriendship_SendInvitationError)
            }
            if (value.onNGPFriendship_CurrentPlayerFriendshipLimitError != null) {
                CurrentPlayerLimitErrorAdapter.write(writer, customScalarAdapters, value.onNGPFriendship_CurrentPlayerFriendshipLimitError)
            }
            if (value.onNGPFriendship_AssociatedPlayerFriendshipLimitError != null) {
                AssociatedPlayerLimitErrorAdapter.write(writer, customScalarAdapters, value.onNGPFriendship_AssociatedPlayerFriendshipLimitError)
            }
        }
    }

    /**
     * Fragment adapter for one error type; reads and writes a single nullable description inside
     * an object already entered by InvitationResultAdapter.
     */
    object AssociatedPlayerLimitErrorAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("description")
        const val RESPONSE_SIZE: Int = 8

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) = write(writer, customScalarAdapters, value)

        /**
         * Unlike the __typename pass, no field here is required: if description never matches, the
         * fragment is still built with description null.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null as well as a string, so an
                    // explicit null and an absent field give the same result.
                    0 -> description = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
                description = description
            )
        }

        /**
         * Emits only the description name and value, relying on InvitationResultAdapter.write to
         * have __typename already in the same open object.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_AssociatedPlayerFriendshipLimitError) {
            writer.name("description")
            com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Same shape as the other description-only fragment adapters; it differs only in the fragment
     * type it builds, chosen for NGPFriendship_CurrentPlayerFriendshipLimitError.
     */
    object CurrentPlayerLimitErrorAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("description")
        const val RESPONSE_SIZE: Int = 8

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError) = write(writer, customScalarAdapters, value)

        /**
         * Called by InvitationResultAdapter.read right after a rewind, so the reader sits at the
         * start of the buffered object.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError(
                description = description
            )
        }

        /**
         * Writes description even when it is null, so the key always appears once this fragment is
         * non-null.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_CurrentPlayerFriendshipLimitError) {
            writer.name("description")
            com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Filled when __typename is NGPFriendship_DuplicateInvitationError; carries the response's
     * description text, possibly null.
     */
    object DuplicateInvitationErrorAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.OnNGPFriendship_DuplicateInvitationError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("description")
        const val RESPONSE_SIZE: Int = 8

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_DuplicateInvitationError) = write(writer, customScalarAdapters, value)

        /**
         * Reads after rewind like its siblings; the loop exits on the first selectName result
         * other than 0.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.OnNGPFriendship_DuplicateInvitationError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendInvitationMutation.OnNGPFriendship_DuplicateInvitationError(
                description = description
            )
        }

        /**
         * Called from InvitationResultAdapter.write only when
         * onNGPFriendship_DuplicateInvitationError is non-null.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_DuplicateInvitationError) {
            writer.name("description")
            com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Built for __typename NGPFriendship_FriendshipAlreadyExistsError; a single nullable
     * description is its only field.
     */
    object FriendshipAlreadyExistsErrorAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("description")
        const val RESPONSE_SIZE: Int = 8

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError) = write(writer, customScalarAdapters, value)

        /**
         * Returns a fragment even if the object has no description, so a non-null fragment here
         * says the type matched, not that text was present.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError(
                description = description
            )
        }

        /**
         * Mirrors read field for field: one description key written into the enclosing object.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_FriendshipAlreadyExistsError) {
            writer.name("description")
            com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Built for __typename NGPFriendship_SendInvitationError exactly; other error types get their
     * own adapters rather than falling back to this one.
     */
    object SendInvitationErrorAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.OnNGPFriendship_SendInvitationError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("description")
        const val RESPONSE_SIZE: Int = 8

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_SendInvitationError) = write(writer, customScalarAdapters, value)

        /**
         * Same single-field read as the other error fragments; RESPONSE_NAMES holds only
         * description, so branch 0 is the only one that stores a value.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.OnNGPFriendship_SendInvitationError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendInvitationMutation.OnNGPFriendship_SendInvitationError(
                description = description
            )
        }

        /**
         * Invoked only for a non-null onNGPFriendship_SendInvitationError, after __typename has
         * been written.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_SendInvitationError) {
            writer.name("description")
            com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * The one success fragment, chosen for NGPFriendship_SendInvitationSuccess; its only field is
     * receiverId rather than description.
     */
    object SendInvitationSuccessAdapter: com.apollographql.apollo.api.Adapter<SendInvitationMutation.OnNGPFriendship_SendInvitationSuccess> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("receiverId")
        const val RESPONSE_SIZE: Int = 8

        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_SendInvitationSuccess) = write(writer, customScalarAdapters, value)

        /**
         * Reads receiverId from the rewound object; an absent or null receiverId still yields a
         * success fragment, so a non-null fragment with a null receiverId is possible.
         */
        fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendInvitationMutation.OnNGPFriendship_SendInvitationSuccess {
            var receiverId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> receiverId = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SendInvitationMutation.OnNGPFriendship_SendInvitationSuccess(
                receiverId = receiverId
            )
        }

        /**
         * Writes receiverId, null included, into the object InvitationResultAdapter.write has
         * open, after __typename.
         */
        fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendInvitationMutation.OnNGPFriendship_SendInvitationSuccess) {
            writer.name("receiverId")
            com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
        }
    }

}
