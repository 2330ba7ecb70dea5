/*
 * Reads and writes the response data of the registered-guest-to-member mutation. Data handles the
 * top-level object and passes its single field to NgpRegisteredGuestToCurrentMember. That adapter
 * reads __typename, then rewinds and reads the same object again as a SignupFlowState fragment.
 * The rewind works only because Data wraps that adapter with obj(true), which buffers the object
 * before it is parsed. On output, the typename and the fragment fields share one object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters

object GuestMemberAdapters {

    object Data : Adapter<NgpSignupRegisteredGuest2MemberMutation.Data> {
        /**
         * Index 0 of this list is the only name fromJson acts on, and any other result from
         * selectName ends the loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpRegisteredGuestToCurrentMember")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupRegisteredGuest2MemberMutation.Data {
            var ngpRegisteredGuestToCurrentMember: NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null or an absent key leaves the field null, so Data can be built
                    // with no member object at all.
                    0 -> ngpRegisteredGuestToCurrentMember = NgpRegisteredGuestToCurrentMember
                            .obj(true)
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpSignupRegisteredGuest2MemberMutation.Data(
                ngpRegisteredGuestToCurrentMember = ngpRegisteredGuestToCurrentMember
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpSignupRegisteredGuest2MemberMutation.Data
        ) {
            writer.name("ngpRegisteredGuestToCurrentMember")
            // Writing null emits a JSON null for this key rather than leaving the key out.
            NgpRegisteredGuestToCurrentMember
                .obj(true)
                .nullable()
                .toJson(writer, customScalarAdapters, value.ngpRegisteredGuestToCurrentMember)
        }
    }

    object NgpRegisteredGuestToCurrentMember : Adapter<NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment is read from the same object, so start over
            reader.rewind()
            // The fragment adapter gets the reader at the start of the object, so it sees
            // __typename and every other field again.
            val __fragmentValue: SignupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(
                reader,
                customScalarAdapters
            )

            // A response without __typename fails here through missingField instead of building a
            // member with no type.
            return NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember(
                __typename = __typename ?: missingField(reader, "__typename"),
                signupFlowState = __fragmentValue
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpSignupRegisteredGuest2MemberMutation.NgpRegisteredGuestToCurrentMember
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No separate object is opened here, so the fragment's fields are written into the
            // same object right after __typename.
            SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }
}
