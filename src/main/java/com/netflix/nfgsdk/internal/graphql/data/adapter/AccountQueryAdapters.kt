/*
 * Converts the JSON response of RefreshAccountQuery to and from its Kotlin model. AccountAdapter
 * reads the top-level data object and hands the nested account object to AccountValueAdapter.
 * AccountValueAdapter reads __typename, then rewinds so AccountFragmentAdapter can read the
 * account fields from the same object. Writing follows the same path in reverse and puts
 * __typename and the fragment fields into one JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentResponseAdapter

internal object AccountQueryAdapters {
  object AccountValueAdapter : Adapter<RefreshAccountQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshAccountQuery.Account {
      var __typename: String? = null
      while (true) {
        // selectName returns the index in RESPONSE_NAMES of the next key; any other key, or the
        // end of the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object from its start
      reader.rewind()
      val accountFragment = AccountFragmentResponseAdapter.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

      // This check runs only after the fragment has been read, so a missing __typename raises
      // missingField once the fragment adapter has finished.
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }

      return RefreshAccountQuery.Account(
        __typename = __typename,
        accountFields = accountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshAccountQuery.Account,
    ) {
      // There is no beginObject here because the obj wrapper of the caller opens and closes the
      // object, and the fragment adapter adds its fields to that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AccountFragmentResponseAdapter.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  object AccountAdapter : Adapter<RefreshAccountQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshAccountQuery.Data {
      var account: RefreshAccountQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole account object so that the rewind inside
          // AccountValueAdapter can work, and nullable() passes a JSON null through as null. If
          // the account key never appears, account stays null and Data is built with it.
          0 -> account =
              AccountValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RefreshAccountQuery.Data(
        account = account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshAccountQuery.Data,
    ) {
      writer.name("account")
      AccountValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
    }
  }
}
