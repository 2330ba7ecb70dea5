/*
 * Converts the result of NgpSignupGuest2RegisteredGuestMutation between JSON and its Kotlin types.
 * NonRegisteredGuestAdapter handles the top-level data object and passes its single field to
 * TypedFragmentAdapter, wrapped as a buffered, nullable object. TypedFragmentAdapter first reads
 * __typename, then rewinds and lets the SignupFlowState fragment adapter read the same object
 * again. The buffering from obj(true) is what makes that second pass possible.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import java.io.IOException

object StartSessionAdapters {
    object NonRegisteredGuestAdapter : Adapter<NgpSignupGuest2RegisteredGuestMutation.Data> {
        @JvmField
        val fieldNames = listOf("ngpNonRegisteredGuestToRegisteredGuest")
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupGuest2RegisteredGuestMutation.Data) {
            writer.name("ngpNonRegisteredGuestToRegisteredGuest")
            // obj(true) is the buffered object form, which matches the read side. nullable()
            // writes JSON null when the field is null.
            TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpNonRegisteredGuestToRegisteredGuest)
        }
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupGuest2RegisteredGuestMutation.Data {
            var _ngpNonRegisteredGuestToRegisteredGuest: NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest? = null
            while (true) {
                // Only index 0 is stored, and any other result ends the loop. If the field is
                // missing, the value stays null rather than causing a failure.
                when (reader.selectName(fieldNames)) {
                    // The read needs the same buffered wrapper, because the inner fromJson calls
                    // rewind on the reader.
                    0 -> _ngpNonRegisteredGuestToRegisteredGuest = TypedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpSignupGuest2RegisteredGuestMutation.Data(_ngpNonRegisteredGuestToRegisteredGuest)
        }
    }

    object TypedFragmentAdapter : Adapter<NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest> {
        @JvmField
        val fieldNames = listOf("__typename")
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written straight into this object after __typename, with
            // no name of their own, so both share one JSON object.
            SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // This first pass only picks out __typename. The other names are left for the
                    // fragment adapter to read after the rewind.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from its start.
            reader.rewind()
            val signupFlowState: SignupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
            // The check runs after the fragment read, so an error inside the fragment surfaces
            // first. missingField throws, so the constructor below always receives a non-null
            // name.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest(__typename, signupFlowState)
        }
    }
}
