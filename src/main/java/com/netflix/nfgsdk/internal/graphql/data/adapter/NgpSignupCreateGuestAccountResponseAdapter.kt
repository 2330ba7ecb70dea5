/*
 * Converts the NgpSignupCreateGuestAccount mutation result between JSON and its generated classes,
 * with three adapters nested as Data, then NgpSignupGuestAccount, then Account. Data reads one
 * optional top-level field and passes its object to NgpSignupGuestAccount. That adapter reads
 * __typename and account, then rewinds and reads the same object again through the signupFlowState
 * fragment adapter. Account does the same with the accountFields fragment. Each rewind depends on
 * that object having come in through obj(true), which buffers it before the adapter sees it.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters

/**
 * Reads and writes the data of the NgpSignupCreateGuestAccount mutation. The result carries the
 * signupFlowState fragment beside __typename and an optional account with the accountFields
 * fragment; each fragment is read from its object after a rewind.
 */
object NgpSignupCreateGuestAccountResponseAdapter {
  object Data : Adapter<NgpSignupCreateGuestAccountMutation.Data> {
    /**
     * The only key Data looks for; index 0 in this list is the one branch handled in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpSignupGuestAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupCreateGuestAccountMutation.Data {
      var result: NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper means that an absent key or a JSON null both leave result null,
          // so Data itself never fails on this field.
          0 -> result = NgpSignupGuestAccount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result may be null; callers of Data must expect a mutation result with no guest
      // account.
      return NgpSignupCreateGuestAccountMutation.Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupCreateGuestAccountMutation.Data) {
      writer.name("ngpSignupGuestAccount")
      // The same obj(true).nullable() chain as in fromJson, so a null ngpSignupGuestAccount is
      // written as an explicit JSON null under the name.
      NgpSignupGuestAccount.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupGuestAccount)
    }
  }

  object NgpSignupGuestAccount : Adapter<NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount> {
    /**
     * Only these two keys are picked out by the loop; the fragment adapter reads its own keys
     * later from the same buffered object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount {
      var __typename: String? = null
      var account: NgpSignupCreateGuestAccountMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the account object so that Account can rewind within it for the
          // accountFields fragment; a JSON null yields a null account.
          1 -> account = Account.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already walked this object, so the fragment adapter needs to start again from
      // the first key to find its fields.
      reader.rewind()
      val signupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read, so a missing __typename makes
      // missingField throw even when the fragment read succeeded.
      return NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount(
        __typename = __typename ?: missingField(reader, "__typename"),
        account = account,
        signupFlowState = signupFlowState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("account")
      Account.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
      // No name is written before this call, so the fragment's fields go into the same object as
      // __typename and account, which matches how fromJson reads them back.
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }

  object Account : Adapter<NgpSignupCreateGuestAccountMutation.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupCreateGuestAccountMutation.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind works only because NgpSignupGuestAccount wrapped Account in obj(true). That
      // wrapper buffered the account object, so its keys can be replayed for the accountFields
      // fragment.
      reader.rewind()
      val accountFields = AccountFragmentResponseAdapter.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)
      return NgpSignupCreateGuestAccountMutation.Account(
        __typename = __typename ?: missingField(reader, "__typename"),
        accountFields = accountFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupCreateGuestAccountMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written without a name of their own and sit beside __typename in
      // the account object.
      AccountFragmentResponseAdapter.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }
}
