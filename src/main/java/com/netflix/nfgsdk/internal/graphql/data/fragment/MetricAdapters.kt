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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UnusedImport", "RedundantVisibilityModifier",
    "ReplaceArrayOfWithLiteral", "ReplaceUntilWithUntil", "UnusedEquals",
    "unused"
)
/**
 * Adapters for the Metric fragment. Metric carries one optional sub-object per concrete type,
 * picked by the `__typename` read from the response.
 */
object MetricAdapters {
  object MetricAdapter : Adapter<Metric> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * `__typename` is read first, and then the reader is rewound for each matching type. So at
     * most one of the three `as*` fields is filled, and all three stay null when the typename
     * matches none of them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric {
      var __typename: String? = null
      var asStatValueSuccess: Metric.AsStatValueSuccess? = null
      var asUnknownStatDefinitionError: Metric.AsUnknownStatDefinitionError? = null
      var asStatValueNotFoundError: Metric.AsStatValueNotFoundError? = null
      // Any `selectName` result other than index 0 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This throws IllegalStateException when the key is absent, because the type checks below
      // cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // These are separate `if` blocks, not `else if`. Each check evaluates against
      // `falseVariables` and the deferred fragment identifiers, so a type can also be excluded by
      // those.
      if(possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // `__typename` has already been read above, so the reader is rewound before reading the fragment
        reader.rewind()
        asStatValueSuccess = StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      if(possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // `__typename` has already been read above, so the reader is rewound before reading the fragment
        reader.rewind()
        asUnknownStatDefinitionError = UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      if(possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // `__typename` has already been read above, so the reader is rewound before reading the fragment
        reader.rewind()
        asStatValueNotFoundError = AsStatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      return Metric(
        __typename = __typename,
        asStatValueSuccess = asStatValueSuccess,
        asUnknownStatDefinitionError = asUnknownStatDefinitionError,
        asStatValueNotFoundError = asStatValueNotFoundError
      )
    }

    /**
     * This writes into an object that the caller has already opened. The non-null fragment's
     * fields follow `__typename` as keys of that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metric) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.asStatValueSuccess?.let { StatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.asUnknownStatDefinitionError?.let { UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.asStatValueNotFoundError?.let { AsStatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object StatValueSuccessAdapter : Adapter<Metric.AsStatValueSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "statDefinitionName",
      "aggregatedStatValueAsInt",
    )

    /**
     * Both fields are required. The loop ends on any `selectName` result other than 0 or 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric.AsStatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `missingField` throws, so both values are non-null when the constructor below runs.
      if (statDefinitionName == null) {
        missingField(reader, "statDefinitionName")
      }
      if (aggregatedStatValueAsInt == null) {
        missingField(reader, "aggregatedStatValueAsInt")
      }

      return Metric.AsStatValueSuccess(
        statDefinitionName = statDefinitionName,
        aggregatedStatValueAsInt = aggregatedStatValueAsInt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metric.AsStatValueSuccess) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  /**
   * The error types carry only their `__typename`, and it is required.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<Metric.AsUnknownStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric.AsUnknownStatDefinitionError {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return Metric.AsUnknownStatDefinitionError(
        __typename = __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metric.AsUnknownStatDefinitionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object AsStatValueNotFoundErrorAdapter : Adapter<Metric.AsStatValueNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * This is the same shape as the unknown-definition error: `__typename` is required and nothing
     * else is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric.AsStatValueNotFoundError {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return Metric.AsStatValueNotFoundError(
        __typename = __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metric.AsStatValueNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
