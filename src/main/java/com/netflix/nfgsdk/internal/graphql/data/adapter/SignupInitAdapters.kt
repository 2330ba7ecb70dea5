/*
 * Converts the signup-init mutation's result between JSON and NgpRegistrationConfigurationMutation
 * objects. DataAdapter reads the optional ngpSignupInit object and buffers it. SignupInitAdapter
 * takes its __typename, then rewinds so the signupFlowState fragment adapter parses the whole
 * object again. Serialization runs the same chain and writes __typename ahead of the fragment's
 * fields.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters

object SignupInitAdapters {
  public object DataAdapter : Adapter<NgpRegistrationConfigurationMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpSignupInit")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRegistrationConfigurationMutation.Data {
      var ngpSignupInit: NgpRegistrationConfigurationMutation.NgpSignupInit? = null
      while (true) {
        // Index 0 is ngpSignupInit, the sole entry in RESPONSE_NAMES. Unknown keys are skipped,
        // and -1 at the object's end breaks the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to null, and obj(true) keeps a present object in memory
          // for the rewind in SignupInitAdapter.
          0 -> ngpSignupInit =
              SignupInitAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key is not an error here: {} yields Data(ngpSignupInit = null), the same as an
      // explicit null.
      return NgpRegistrationConfigurationMutation.Data(
        ngpSignupInit = ngpSignupInit
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRegistrationConfigurationMutation.Data
    ) {
      writer.name("ngpSignupInit")
      // Writes JSON null when ngpSignupInit is null, and otherwise writes SignupInitAdapter's
      // output inside the braces from obj().
      SignupInitAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupInit)
    }
  }

  public object SignupInitAdapter : Adapter<NgpRegistrationConfigurationMutation.NgpSignupInit> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRegistrationConfigurationMutation.NgpSignupInit {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the obj(true) buffering in DataAdapter: it moves the reader back to the object's
      // first field so the fragment adapter reads every field.
      reader.rewind()
      val fragment = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // A present object without __typename throws via missingField.
      return NgpRegistrationConfigurationMutation.NgpSignupInit(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = fragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRegistrationConfigurationMutation.NgpSignupInit
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
