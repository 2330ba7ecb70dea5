/*
 * Converts the NgpSignupRegistrationSubmit mutation result between JSON and its generated classes.
 * Data reads the single top-level field. It hands that field's object to
 * NgpSignupRegistrationSubmit through obj(true). That call buffers the object so the inner adapter
 * can take __typename, rewind, and replay the same keys into SignupFlowStateAdapter. Writing runs
 * in the same order.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter

/**
 * Reads and writes the data of the NgpSignupRegistrationSubmit mutation. The result object
 * holds __typename and the signupFlowState fragment fields together; the fragment is read from the
 * same object after a rewind.
 */
object NgpSignupRegistrationSubmitResponseAdapter {
  object Data : Adapter<NgpSignupRegistrationSubmitMutation.Data> {
    /**
     * The single key Data reads; selectName returns 0 for it, and any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpSignupRegistrationSubmit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupRegistrationSubmitMutation.Data {
      var result: NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key or a JSON null both leave result null, so this field never makes Data
          // fail.
          0 -> result = NgpSignupRegistrationSubmit.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSignupRegistrationSubmitMutation.Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupRegistrationSubmitMutation.Data) {
      writer.name("ngpSignupRegistrationSubmit")
      // A null value is written as an explicit JSON null under the name, since the adapter is
      // wrapped in nullable().
      NgpSignupRegistrationSubmit.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupRegistrationSubmit)
    }
  }

  object NgpSignupRegistrationSubmit : Adapter<NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already walked this buffered object, so the reader must go back to its
      // first key before the fragment adapter can find its fields.
      reader.rewind()
      val signupFlowState = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // __typename is required; if it was absent, missingField throws, and that happens only after
      // the fragment has already been read.
      return NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = signupFlowState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes this call, so the fragment's fields are written flat into the same object
      // right after __typename.
      SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
