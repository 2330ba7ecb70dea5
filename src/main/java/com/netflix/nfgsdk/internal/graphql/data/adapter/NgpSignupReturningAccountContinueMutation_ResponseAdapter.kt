/*
 * Converts the NgpSignupReturningAccountContinue mutation result between JSON and its generated
 * classes. Data reads its one top-level field and passes that field's object, buffered by
 * obj(true), to NgpSignupReturningAccountContinue. The inner adapter needs that buffer: it reads
 * __typename first, then rewinds and reads the same keys again through SignupFlowStateAdapter.
 * toJson writes __typename and then the fragment's fields into one object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter

/**
 * Reads and writes the data of the NgpSignupReturningAccountContinue mutation. The result object
 * holds __typename and the signupFlowState fragment fields together; the fragment is read from the
 * same object after a rewind.
 */
object NgpSignupReturningAccountContinueMutation_ResponseAdapter {
  object Data : Adapter<NgpSignupReturningAccountContinueMutation.Data> {
    /**
     * The single key Data reads; index 0 is the only branch, and selectName gives another value
     * once no listed name remains.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpSignupReturningAccountContinue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupReturningAccountContinueMutation.Data {
      var result: NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper turns an absent key or JSON null into a null result rather than
          // an error.
          0 -> result = NgpSignupReturningAccountContinue.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSignupReturningAccountContinueMutation.Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupReturningAccountContinueMutation.Data) {
      writer.name("ngpSignupReturningAccountContinue")
      // Mirrors fromJson, so a null value is written as JSON null under the field's name.
      NgpSignupReturningAccountContinue.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupReturningAccountContinue)
    }
  }

  object NgpSignupReturningAccountContinue : Adapter<NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind returns the reader to the first key of the buffered object, where the fragment
      // adapter reads its own fields.
      reader.rewind()
      val signupFlowState = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename makes missingField throw here, after the fragment has been read;
      // signupFlowState is whatever the fragment adapter returned.
      return NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = signupFlowState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields with no enclosing name, so they share the object with
      // __typename.
      SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
