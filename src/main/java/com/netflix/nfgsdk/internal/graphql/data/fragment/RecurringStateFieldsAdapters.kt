/*
 * Reads and writes the recurring-state fragment as a RecurringStateEntries holding two date fields
 * with untyped scalar values. fromJson collects nextStartDate and startDate by name in whatever
 * order they arrive, and toJson writes them back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RecurringStateFieldsAdapters {
  object RecurringStateFieldsAdapter : Adapter<RecurringStateEntries> {
    val RESPONSE_NAMES: List<String> = listOf("nextStartDate", "startDate")

    const val depth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecurringStateEntries {
      // Both fields are held as Any? because the Any adapters pass through whatever JSON value
      // appears, without converting it to a date type.
      var nextStartDate: Any? = null
      var startDate: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nextStartDate = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          // The non-null AnyAdapter is used here because startDate is required, while
          // nextStartDate may be null.
          1 -> startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RecurringStateEntries(
        nextStartDate = nextStartDate,
        startDate = startDate ?: missingField(reader, "startDate")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecurringStateEntries
    ) {
      writer.name("nextStartDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.nextStartDate)
      writer.name("startDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
    }
  }
}
