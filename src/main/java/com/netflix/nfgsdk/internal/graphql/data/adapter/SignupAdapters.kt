/*
 * Reads and writes the navigate-back mutation response in two layers. The outer adapter handles
 * the data object and its one nullable field, and hands that field to the inner adapter. The inner
 * adapter reads __typename, then rewinds and reads the same object again through the signup flow
 * state fragment adapter. That rewind works only because the outer adapter wraps the inner one
 * with obj(true), which buffers the nested object first. Writing follows the same path, putting
 * __typename and then the fragment's own fields into one flat object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation.NgpSignupNavigateBack
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter

/**
 * Adapters for the NgpSignupNavigateBackMutation result.
 */
object SignupAdapters {
    /**
     * There is no missingField check for ngpSignupNavigateBack. If it is absent or null,
     * ngpSignupNavigateBack is null rather than an error.
     */
    object SignupNavigateBackAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf("ngpSignupNavigateBack")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Data {
            var _signupNavigateBack: NgpSignupNavigateBack? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so SignupNavigateBackDataAdapter can
                    // rewind it, and nullable() turns a JSON null into a null field instead of an
                    // error.
                    0 -> _signupNavigateBack = SignupNavigateBackDataAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return Data(
                ngpSignupNavigateBack = _signupNavigateBack,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpSignupNavigateBack")
            SignupNavigateBackDataAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpSignupNavigateBack)
        }
    }

    /**
     * Turns one object into a model by making two passes over it: a short scan for __typename,
     * then a full pass by the fragment adapter.
     */
    object SignupNavigateBackDataAdapter : Adapter<NgpSignupNavigateBack> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupNavigateBack = read(
            reader,
            customScalarAdapters,
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupNavigateBack) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSignupNavigateBack {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // rewind returns to the start of the buffered object; without it
            // SignupFlowStateAdapter would start where the __typename scan stopped instead of at
            // the object's first key.
            reader.rewind()
            val state = SignupFlowStateAdapter.fromJson(reader, adapters)

            // missingField throws, so a response without __typename fails here, after the fragment
            // pass has already run.
            if (_typename == null) {
                missingField(reader, "__typename")
            }

            return NgpSignupNavigateBack(
                __typename = _typename,
                signupFlowState = state,
            )
        }

        /**
         * No name is written before the fragment, because SignupFlowStateAdapter writes its own
         * keys straight into this object, just as it read them from it.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpSignupNavigateBack) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
        }
    }
}
