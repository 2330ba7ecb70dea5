/*
 * Converts the account-upgrade mutation's result between JSON and NgpAccountUpgradeMutation
 * objects. DataAdapter reads the optional ngpAccountUpgrade object and buffers it.
 * NgpAccountUpgradeAdapter then pulls out __typename, rewinds, and passes the same object to the
 * signupFlowState fragment adapter. Writing follows the same path, with __typename written before
 * the fragment's fields.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters

object NgpAccountUpgradeAdapters {
  public object DataAdapter : Adapter<NgpAccountUpgradeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpAccountUpgrade")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.Data {
      var ngpAccountUpgrade: NgpAccountUpgradeMutation.NgpAccountUpgrade? = null
      while (true) {
        // selectName yields 0 for ngpAccountUpgrade, the only name listed. It skips other keys and
        // returns -1 at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes an explicit JSON null through as null, and obj(true) buffers a
          // present object so the inner adapter can rewind it.
          0 -> ngpAccountUpgrade =
              NgpAccountUpgradeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so both {} and {"ngpAccountUpgrade": null} build Data
      // with ngpAccountUpgrade = null.
      return NgpAccountUpgradeMutation.Data(
        ngpAccountUpgrade = ngpAccountUpgrade
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.Data
    ) {
      writer.name("ngpAccountUpgrade")
      // Writes JSON null when ngpAccountUpgrade is null, and otherwise writes a braced object.
      NgpAccountUpgradeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpAccountUpgrade)
    }
  }

  public object NgpAccountUpgradeAdapter : Adapter<NgpAccountUpgradeMutation.NgpAccountUpgrade> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.NgpAccountUpgrade {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) buffering: rewind() returns to the object's first field so the
      // fragment adapter reads all of it.
      reader.rewind()
      val fragment = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // __typename stays mandatory inside a present object, and without it missingField throws.
      return NgpAccountUpgradeMutation.NgpAccountUpgrade(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = fragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.NgpAccountUpgrade
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
