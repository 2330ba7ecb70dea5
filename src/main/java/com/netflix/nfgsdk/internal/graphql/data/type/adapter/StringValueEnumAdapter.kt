package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StringValueEnum

/**
 * The enum travels as a bare JSON string. toJson writes rawValue, and fromJson maps the string
 * back through fromRawValue.
 */
public object StringValueEnumAdapter : Adapter<StringValueEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StringValueEnum {
    // The !! throws on a JSON null. A nullable field must be wrapped with nullable() so null is
    // handled before this adapter runs.
    val `value` = reader.nextString()!!
    return StringValueEnum.Companion.fromRawValue(value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValueEnum,
  ) {
    writer.value(value.rawValue)
  }
}
