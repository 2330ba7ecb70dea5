/*
 * Builds a GraphQL mutation that updates a player privacy setting from one input object, for the
 * Apollo runtime. serializeVariables passes the input to the variables adapter, the runtime sends
 * it with document(), and adapter() parses the reply into Data. The result field works like a
 * union: __typename names the type the server returned, the success branch carries the setting and
 * the error branch an optional description, each set only when the returned type matches its
 * inline fragment. Equality and hash code of the mutation rest on the input alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpdatePrivacySettingOperation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpdatePrivacySettingResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UpdatePrivacySettingSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd

class UpdatePrivacySettingOperation(
  val input: SocialRemoveFriendEnd,
) : Mutation<UpdatePrivacySettingOperation.Data> {
  override fun id(): String = "970e4834-9b0b-4131-a05b-7e901e09ba57"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NpgPrivacySettingUpdate"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the adapter, which writes the input under the name $input used in the document;
    // withDefaultValues is not forwarded.
    UpdatePrivacySettingOperation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = UpdatePrivacySettingResponseAdapter.UpdatePrivacySettingAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(UpdatePrivacySettingSelections.__root)
      .build()

  /**
   * Two mutations are equal when their inputs are equal, as decided by the input type's own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdatePrivacySettingOperation) return false

    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdatePrivacySettingOperation(input=$input)"

  /**
   * The result field is non-null here, so every Data holds a result object; callers tell success
   * from error by its branch fields, not by null.
   */
  class Data(
    val ngpPlayerPrivacy_updatePrivacySetting: UpdatePrivacySetting,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpPlayerPrivacy_updatePrivacySetting != other.ngpPlayerPrivacy_updatePrivacySetting) return false

      return true
    }

    override fun hashCode(): Int = ngpPlayerPrivacy_updatePrivacySetting.hashCode()

    override fun toString(): String = "Data(ngpPlayerPrivacy_updatePrivacySetting=$ngpPlayerPrivacy_updatePrivacySetting)"
  }

  /**
   * Callers should check __typename or which branch is non-null to tell success from error; both
   * branches are null when the server returns a type that neither inline fragment names.
   */
  class UpdatePrivacySetting(
    val __typename: String,
    val onNGPPlayerPrivacy_UpdatePrivacySettingSuccess: OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess?,
    val onNGPPlayerPrivacy_UpdatePrivacySettingError: OnNGPPlayerPrivacy_UpdatePrivacySettingError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpdatePrivacySetting) return false

      if (__typename != other.__typename) return false
      if (onNGPPlayerPrivacy_UpdatePrivacySettingSuccess != other.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess) return false
      if (onNGPPlayerPrivacy_UpdatePrivacySettingError != other.onNGPPlayerPrivacy_UpdatePrivacySettingError) return false

      return true
    }

    /**
     * Folds the three fields in order with the factor 31, null branches adding 0: a success reply
     * with typename hash t and branch hash s gives 31*(31*t+s).
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPPlayerPrivacy_UpdatePrivacySettingSuccess.hashCode()
      result = 31 * result + onNGPPlayerPrivacy_UpdatePrivacySettingError.hashCode()
      return result
    }

    override fun toString(): String =
      "NgpPlayerPrivacy_updatePrivacySetting(__typename=$__typename, " +
        "onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=$onNGPPlayerPrivacy_UpdatePrivacySettingSuccess, " +
        "onNGPPlayerPrivacy_UpdatePrivacySettingError=$onNGPPlayerPrivacy_UpdatePrivacySettingError)"
  }

  /**
   * setting is non-null, so a success reply must carry it; it holds the setting field the mutation
   * selects on success.
   */
  class OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
    val setting: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess) return false

      if (setting != other.setting) return false

      return true
    }

    override fun hashCode(): Int = setting.hashCode()

    override fun toString(): String = "OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(setting=$setting)"
  }

  /**
   * description is nullable, so an error can arrive without text and callers must not assume a
   * message; its hash code is then 0.
   */
  class OnNGPPlayerPrivacy_UpdatePrivacySettingError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayerPrivacy_UpdatePrivacySettingError) return false

      if (description != other.description) return false

      return true
    }

    override fun hashCode(): Int = description.hashCode()

    override fun toString(): String = "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=$description)"
  }

  companion object {
    /**
     * The dollar signs are escaped so Kotlin keeps $input in the text as a GraphQL variable
     * instead of interpolating it; the variables adapter must write its value under that same
     * name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NpgPrivacySettingUpdate(\$input: NGPPlayerPrivacy_UpdatePrivacySettingInput!) { ngpPlayerPrivacy_updatePrivacySetting(input: \$input) { __typename ... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { setting } ... on NGPPlayerPrivacy_UpdatePrivacySettingError { description } } }"
  }
}
