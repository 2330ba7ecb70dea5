/*
 * Converts the JSON response of the OAuth2 login mutation to and from OAuth2LoginMutation objects
 * through a chain of nested adapters. OAuth2LoginAdapter reads the top-level oAuth2Login field.
 * LoginResultAdapter reads that object's __typename, then hands the same object to AccountAdapter,
 * which reads account. AccountDetailsAdapter reads the account's __typename before passing the
 * object on to the shared account fragment adapter. Each nested object is entered through
 * obj(true), which opens, buffers and closes it so that the inner adapters can rewind() to its
 * start and read it twice. A missing required field makes fromJson throw through missingField.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter

object OAuth2LoginResponseAdapter {
  /**
   * Reads an account object in two passes: its __typename first, then, after rewinding, the fields
   * selected by the account fragment.
   */
  object AccountDetailsAdapter : Adapter<OAuth2LoginMutation.Account> {
    @JvmField
    val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2LoginMutation.Account {
      var __typename: String? = null
      // selectName skips fields that are not in names and returns -1 at the end of the object, and
      // the else branch then stops the loop.
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the same object.
      reader.rewind()
      val metric = AccountFragmentResponseAdapter.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

      return OAuth2LoginMutation.Account(
        __typename = __typename ?: missingField(reader, "__typename"),
        accountFields = metric
      )
    }

    /**
     * Writes into an object that obj(true) has already opened, so the fragment's fields land
     * beside __typename in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2LoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AccountFragmentResponseAdapter.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  object OAuth2LoginAdapter : Adapter<OAuth2LoginMutation.Data> {
    @JvmField
    val names = listOf("oAuth2Login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2LoginMutation.Data {
      var oAuth2Login: OAuth2LoginMutation.OAuth2Login? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) opens and buffers the oAuth2Login object, so the rewind() inside
          // LoginResultAdapter can return to its start.
          0 -> oAuth2Login = LoginResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OAuth2LoginMutation.Data(
        oAuth2Login = oAuth2Login ?: missingField(reader, "oAuth2Login")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2LoginMutation.Data) {
      writer.name("oAuth2Login")
      LoginResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.oAuth2Login)
    }
  }

  object LoginResultAdapter : Adapter<OAuth2LoginMutation.OAuth2Login> {
    @JvmField
    val names = listOf("__typename")

    /**
     * Follows the same two-pass pattern as AccountDetailsAdapter: __typename first, then the whole
     * object again through AccountAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2LoginMutation.OAuth2Login {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The account fields are read from the start of the same object.
      reader.rewind()
      val account = AccountAdapter.fromJson(reader, customScalarAdapters)

      return OAuth2LoginMutation.OAuth2Login(
        __typename = __typename ?: missingField(reader, "__typename"),
        onOAuth2LoginOutcome = account
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2LoginMutation.OAuth2Login) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // AccountAdapter writes its account field into this same object, after __typename.
      AccountAdapter.toJson(writer, customScalarAdapters, value.onOAuth2LoginOutcome)
    }
  }

  object AccountAdapter : Adapter<OAuth2LoginMutation.OnOAuth2LoginOutcome> {
    @JvmField
    val names = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2LoginMutation.OnOAuth2LoginOutcome {
      var account: OAuth2LoginMutation.Account? = null
      while (true) {
        when (reader.selectName(names)) {
          // Buffering through obj(true) is what lets AccountDetailsAdapter rewind inside the
          // account object.
          0 -> account = AccountDetailsAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without account throws through missingField instead of building an outcome with
      // no account.
      return OAuth2LoginMutation.OnOAuth2LoginOutcome(
        account = account ?: missingField(reader, "account")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2LoginMutation.OnOAuth2LoginOutcome) {
      writer.name("account")
      AccountDetailsAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }
}
