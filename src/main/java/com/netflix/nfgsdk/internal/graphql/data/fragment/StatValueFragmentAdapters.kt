/*
 * Reads and writes the AggregatedStatOutcome fragment as JSON using Apollo adapters.
 * StatValueFragmentAdapter is the entry point. It reads `__typename`, and if one of three concrete
 * type names matches, it rewinds the reader and passes the same object to the matching
 * sub-adapter, storing the result in that optional field. Writing goes the other way: it emits
 * `__typename` and then the fields of whichever sub-objects are set. The sub-adapters keep no
 * state and call selectName directly, so the reader must already be inside the object the caller
 * opened.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UnusedImport", "RedundantVisibilityModifier",
    "ReplaceArrayOfWithLiteral", "ReplaceUntilWithUntil", "UnusedEquals",
    "unused"
)
/**
 * Adapters for the AggregatedStatOutcome fragment. AggregatedStatOutcome carries one optional sub-object per concrete type,
 * picked by the `__typename` read from the response.
 */
object StatValueFragmentAdapters {
  /**
   * This top-level adapter reads only `__typename` in its first pass, so the typed fields of a
   * success outcome are picked up in a second pass after the rewind. A typename that matches none
   * of the three yields an outcome with all three sub-objects null.
   */
  object StatValueFragmentAdapter : Adapter<AggregatedStatOutcome> {
    /**
     * Each name's position in this list is the index selectName returns, so the list must stay in
     * step with the branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
      var __typename: String? = null
      var asStatValueSuccess: AggregatedStatOutcome.OnNGPStat_StatValueSuccess? = null
      var asUnknownStatDefinitionError: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError? = null
      var asStatValueNotFoundError: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError? = null
      // Loops until selectName returns an index that has no branch, which ends the scan of the
      // object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing `__typename` throws IllegalStateException, because without it none of the
      // branches below could be chosen.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each check names a single type, so at most one of the three branches runs for a given
      // `__typename`. The false variables and deferred fragment ids are passed to evaluate
      // unchanged. For example, `__typename` = "NGPStat_StatValueSuccess" runs only this branch,
      // which reads statDefinitionName and aggregatedStatValueAsInt and leaves both error fields
      // null.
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

      // The `__typename` from the first pass is kept alongside the sub-objects, so callers can
      // still branch on it when none of them matched.
      return AggregatedStatOutcome(
        __typename = __typename,
        onNGPStat_StatValueSuccess = asStatValueSuccess,
        onNGPStat_UnknownStatDefinitionError = asUnknownStatDefinitionError,
        onNGPStat_StatValueNotFoundError = asStatValueNotFoundError
      )
    }

    /**
     * Writes into the object the caller has already opened and adds no braces of its own. It
     * writes `__typename` first, then the fields of each non-null sub-object, mirroring the flat
     * layout that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPStat_StatValueSuccess?.let { StatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_UnknownStatDefinitionError?.let { UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_StatValueNotFoundError?.let { AsStatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the success case's two fields from the rewound reader. Both are required, and a missing
   * one makes missingField throw instead of returning a partial value.
   */
  object StatValueSuccessAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "statDefinitionName",
      "aggregatedStatValueAsInt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (statDefinitionName == null) {
        missingField(reader, "statDefinitionName")
      }
      if (aggregatedStatValueAsInt == null) {
        missingField(reader, "aggregatedStatValueAsInt")
      }

      return AggregatedStatOutcome.OnNGPStat_StatValueSuccess(
        statDefinitionName = statDefinitionName,
        aggregatedStatValueAsInt = aggregatedStatValueAsInt
      )
    }

    /**
     * Writes both keys unconditionally, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueSuccess) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  /**
   * Each of the two error cases carries only `__typename`, which is read again from the rewound
   * reader. It is required, so if it is absent missingField throws.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError {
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

      return AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError(
        __typename = __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Has the same shape as UnknownStatDefinitionErrorAdapter, but for the not-found error case.
   */
  object AsStatValueNotFoundErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError {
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

      return AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError(
        __typename = __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
