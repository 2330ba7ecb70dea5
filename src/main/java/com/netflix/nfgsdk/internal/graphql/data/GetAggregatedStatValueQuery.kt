/*
 * Defines a GraphQL query that fetches the value of one aggregated stat by name and describes the
 * shape of its response. The stat name becomes the aggregatedStatName variable, which
 * serializeVariables writes. The adapter from adapter() parses the response into Data, whose
 * nested object carries the aggregatedStatOutcome fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatNameWriter
import com.netflix.nfgsdk.internal.graphql.data.c.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.selections.AggregatedStatValueSelections

/**
 * GRaphQL DoC query for getting stat value for an aggregated stat
 */
data class GetAggregatedStatValueQuery(
  val aggregatedStatName: String,
) : Query<GetAggregatedStatValueQuery.Data> {
  override fun id(): String = "b932979a-2515-41a3-a509-21aaa38e0c04"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "GetAggregatedStatValue"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AggregatedStatNameWriter.write(
      writer,
      this,
      customScalarAdapters
    )
  }

  override fun adapter(): Adapter<Data> = CompositeMetricsCollector.AggregatedStatValueAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type =
        com.netflix.nfgsdk.internal.graphql.data.type.Query.type,
    ).selections(
      AggregatedStatValueSelections.selections
    ).build()

  /**
   * The top-level field is nullable, so callers must handle a null ngpStat_aggregatedStatValue.
   */
  data class Data(
    val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?,
  ) : Query.Data

  data class NgpStat_aggregatedStatValue(
    val __typename: String,
    val aggregatedStatOutcome: AggregatedStatOutcome,
  )

  companion object {
    /**
     * The fragment text follows the operation in the same string because a spread only resolves
     * against fragments sent in the same document. Only the success variant selects
     * statDefinitionName and aggregatedStatValueAsInt. The two error variants select only
     * __typename, so a caller tells them apart by type name.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"
  }
}
