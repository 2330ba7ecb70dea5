/*
 * Converts StatOutcome between JSON and objects for the Apollo runtime. StatOutcomeAdapter reads
 * __typename first. For each concrete type that name matches, it rewinds the reader and hands the
 * object to that variant's adapter, which scans the fields again from the start. Writing goes the
 * other way: the typename is emitted, then each non-null variant writes its fields into the same
 * JSON object. No read or write method here opens or closes the object, so the caller must
 * position the reader or writer inside it first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object StatOutcomeAdapters {
  object StatOutcomeAdapter : Adapter<StatOutcome> {
    /**
     * Only __typename is selected here; every other field is left for the variant adapters after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    val TYPE_ID: Int = 8

    /**
     * Both Adapter overrides just delegate to read and write, which StatOutcomeAdapter also calls
     * directly on the variant adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    StatOutcome = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Returns a StatOutcome whose variant fields stay null unless the typename matched. For
     * example, a __typename of NGPStat_UnknownStatDefinitionError passes only the second check, so
     * onNGPStatUnknownStatDefinitionError is filled and the other two stay null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
      var __typename: String? = null

      var onNGPStat_SubmitStatValueAsIntSuccess: StatOutcome.OnNGPStatSubmitStatValueAsIntSuccess?
          = null
      var onNGPStat_UnknownStatDefinitionError: StatOutcome.OnNGPStatUnknownStatDefinitionError?
          = null
      var onNGPStat_ArchivedStatDefinitionError: StatOutcome.OnNGPStatArchivedStatDefinitionError?
          = null

      // The loop ends as soon as selectName returns anything other than 0; only index 0 assigns a
      // value.
      readFields@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            break@readFields
          }
        }
      }
      // Throws IllegalStateException with this message when the loop ended without reading
      // __typename. After this line the value is treated as non-null.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Each possibleTypes check holds only when __typename equals its single listed name. The
      // three checks are independent ifs, not else-ifs, so a match on one does not skip the
      // others.
      if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // See ahead to correctly disambiguate the inline fragment
        reader.rewind()
        // rewind returns the reader to the start of the current object. This lets the variant
        // adapter find its fields even when they came before __typename.
        onNGPStat_SubmitStatValueAsIntSuccess =
            SubmitStatValueAsIntSuccessAdapter.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // See ahead to correctly disambiguate the inline fragment
        reader.rewind()
        onNGPStat_UnknownStatDefinitionError =
            UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // See ahead to correctly disambiguate the inline fragment
        reader.rewind()
        onNGPStat_ArchivedStatDefinitionError =
            ArchivedStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
      }
      return StatOutcome(
        typename = __typename,
        onNGPStatSubmitStatValueAsIntSuccess = onNGPStat_SubmitStatValueAsIntSuccess,
        onNGPStatUnknownStatDefinitionError = onNGPStat_UnknownStatDefinitionError,
        onNGPStatArchivedStatDefinitionError = onNGPStat_ArchivedStatDefinitionError,
      )
    }

    /**
     * __typename is always written first. A null variant writes nothing, and each non-null one
     * appends its fields to the same object without its own begin or end.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome,
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      if (value.onNGPStatSubmitStatValueAsIntSuccess != null) {
        SubmitStatValueAsIntSuccessAdapter.write(writer, customScalarAdapters,
            value.onNGPStatSubmitStatValueAsIntSuccess)
      }
      if (value.onNGPStatUnknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters,
            value.onNGPStatUnknownStatDefinitionError)
      }
      if (value.onNGPStatArchivedStatDefinitionError != null) {
        ArchivedStatDefinitionErrorAdapter.write(writer, customScalarAdapters,
            value.onNGPStatArchivedStatDefinitionError)
      }
    }
  }

  /**
   * Handles the success variant, whose three scalar fields are all required.
   */
  object SubmitStatValueAsIntSuccessAdapter : Adapter<StatOutcome.OnNGPStatSubmitStatValueAsIntSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "statDefinitionName",
      "statValue",
      "aggregatedStatValue",
    )

    val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStatSubmitStatValueAsIntSuccess = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStatSubmitStatValueAsIntSuccess,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Collects the three fields in whatever order they arrive; a field that appears twice keeps
     * its last value.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStatSubmitStatValueAsIntSuccess {
      var statDefinitionName: String? = null
      var statValue: Int? = null
      var aggregatedStatValue: Int? = null
      readFields@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statValue = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            break@readFields
          }
        }
      }
      // missingField throws rather than returning, which is why the constructor call below can
      // pass these locals as non-null.
      if (statDefinitionName == null) {
        missingField(reader, "statDefinitionName")
      }
      if (statValue == null) {
        missingField(reader, "statValue")
      }
      if (aggregatedStatValue == null) {
        missingField(reader, "aggregatedStatValue")
      }
      return StatOutcome.OnNGPStatSubmitStatValueAsIntSuccess(
        statDefinitionName = statDefinitionName,
        statValue = statValue,
        aggregatedStatValue = aggregatedStatValue,
      )
    }

    /**
     * Writes the three fields in a fixed order with no null checks, since the success type
     * declares them non-null.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStatSubmitStatValueAsIntSuccess,
    ): Unit {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("aggregatedStatValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  object UnknownStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStatUnknownStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStatUnknownStatDefinitionError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStatUnknownStatDefinitionError,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Follows the same pattern as the success reader, with one field. A missing __typename goes
     * through missingField instead of the checkNotNull used by StatOutcomeAdapter, so the error
     * raised differs.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStatUnknownStatDefinitionError {
      var __typename: String? = null
      readFields@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            break@readFields
          }
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return StatOutcome.OnNGPStatUnknownStatDefinitionError(
        typename = __typename,
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStatUnknownStatDefinitionError,
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  object ArchivedStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStatArchivedStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStatArchivedStatDefinitionError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStatArchivedStatDefinitionError,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Mirrors UnknownStatDefinitionErrorAdapter.read field for field; only the produced class
     * differs, and that class is what tells the two errors apart.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStatArchivedStatDefinitionError {
      var __typename: String? = null
      readFields@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            break@readFields
          }
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return StatOutcome.OnNGPStatArchivedStatDefinitionError(
        typename = __typename,
      )
    }

    /**
     * Writes only __typename. When called from StatOutcomeAdapter.write, this adds to the object
     * that method is already filling.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStatArchivedStatDefinitionError,
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }
}
