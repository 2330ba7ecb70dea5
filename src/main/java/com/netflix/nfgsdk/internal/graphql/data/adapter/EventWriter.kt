/*
 * Converts the response data of NgpSignupAccountConfirmMutation between Apollo JSON and its Kotlin
 * model, in both directions. SignupConfirmAdapter handles the top-level Data and hands the
 * ngpSignupAccountConfirm field to AccountAdapter, which in turn hands its account field to
 * AccountFieldAdapter. Each of the two inner adapters first reads its own fields. It then rewinds
 * the reader and reads the same object a second time through a fragment adapter, so the fragment's
 * fields land in the parent model. Writing mirrors reading: the adapter's own fields come first,
 * and then the fragment adapter writes its fields into the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters

object EventWriter {
  /**
   * Adapter for the account object. It holds __typename plus the fields of the account fragment,
   * which AccountFragmentResponseAdapter reads and writes.
   */
  object AccountFieldAdapter : Adapter<NgpSignupAccountConfirmMutation.Account> {
    /**
     * Each name's position in this list is the index that selectName returns, and the when
     * branches in read match on it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupAccountConfirmMutation.Account {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpSignupAccountConfirmMutation.Account
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.Account {
      var __typename: String? = null
      // Reads names until selectName returns anything other than 0, so only __typename is
      // collected on this pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      val accountFragment = AccountFragmentResponseAdapter.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

      // If __typename never appeared, missingField throws instead of a model being built.
      return NgpSignupAccountConfirmMutation.Account(__typename ?: missingField(reader, "__typename"), accountFragment)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpSignupAccountConfirmMutation.Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, because its adapter writes its own fields into the
      // same open object, after __typename.
      AccountFragmentResponseAdapter.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  /**
   * Adapter for the ngpSignupAccountConfirm object, which holds __typename, an optional account
   * and the fields of the SignupFlowState fragment.
   */
  object AccountAdapter : Adapter<NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm {
      var __typename: String? = null
      var account: NgpSignupAccountConfirmMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, so the rewind in AccountFieldAdapter can read it
          // twice; nullable() maps JSON null to a null account.
          1 -> account =
              AccountFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      val signupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

      // A missing account is allowed and stays null, while a missing __typename makes missingField
      // throw.
      return NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm(
          __typename ?: missingField(reader, "__typename"),
          account,
          signupFlowState)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("account")
      // This uses the same buffered, nullable wrapper as read, so a null account is written as
      // JSON null.
      AccountFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }

  /**
   * Top-level adapter for the mutation's data, whose only field is ngpSignupAccountConfirm.
   */
  object SignupConfirmAdapter : Adapter<NgpSignupAccountConfirmMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpSignupAccountConfirm"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupAccountConfirmMutation.Data {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpSignupAccountConfirmMutation.Data
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.Data {
      var account: NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> account =
              AccountAdapter.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an absent or null ngpSignupAccountConfirm gives
      // Data with null.
      return NgpSignupAccountConfirmMutation.Data(account)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpSignupAccountConfirmMutation.Data
    ) {
      writer.name("ngpSignupAccountConfirm")
      AccountAdapter.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupAccountConfirm)
    }
  }
}
