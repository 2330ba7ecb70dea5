package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupNavigateBackOperation.SignupNavigateBack
import com.netflix.nfgsdk.internal.graphql.data.SignupNavigateBackOperation.SignupNavigateBackData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter

/**
 * Adapters for the SignupNavigateBackOperation result.
 */
object SignupAdapters {
    /**
     * There is no missingField check for ngpSignupNavigateBack. If it is absent or null,
     * signupNavigateBack is null rather than an error.
     */
    object SignupNavigateBackAdapter : Adapter<SignupNavigateBack> {
        val RESPONSE_NAMES = listOf("ngpSignupNavigateBack")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupNavigateBack = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupNavigateBack) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SignupNavigateBack {
            var _signupNavigateBack: SignupNavigateBackData? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so SignupNavigateBackDataAdapter can
                    // rewind it for the fragment read.
                    0 -> _signupNavigateBack = SignupNavigateBackDataAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return SignupNavigateBack(
                signupNavigateBack = _signupNavigateBack,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SignupNavigateBack) {
            writer.name("ngpSignupNavigateBack")
            SignupNavigateBackDataAdapter.obj(true).nullable().toJson(writer, adapters, value.signupNavigateBack)
        }
    }

    /**
     * This object holds __typename and the SignupFlowState fragment fields together. The fragment
     * is read from the same object after a rewind.
     */
    object SignupNavigateBackDataAdapter : Adapter<SignupNavigateBackData> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupNavigateBackData = read(
            reader,
            customScalarAdapters,
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupNavigateBackData) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): SignupNavigateBackData {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // Without the rewind, SignupFlowStateAdapter would start where the __typename loop
            // stopped and miss fields already passed.
            reader.rewind()
            val state = SignupFlowStateAdapter.read(reader, adapters)

            // missingField throws, so a response without __typename fails even when the fragment
            // parsed.
            if (_typename == null) {
                missingField(reader, "__typename")
            }

            return SignupNavigateBackData(
                __typename = _typename,
                state = state,
            )
        }

        /**
         * The state fields are written into the same object as __typename, with no extra nesting.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SignupNavigateBackData) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            SignupFlowStateAdapter.write(writer, adapters, value.state)
        }
    }
}
