/*
 * Wraps a GraphQL mutation that submits a batch of stat values in one request, in the form the
 * Apollo runtime expects. serializeVariables hands this instance to StatsWriter, which writes
 * statsArray as the statsArray variable. adapter() decodes the reply into Data, a list of result
 * items. Each item carries its __typename and a StatOutcome fragment. The concrete type of that
 * fragment is either a success or one of two stat definition errors.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.a.ServerError
import com.netflix.nfgsdk.internal.graphql.data.adapter.NetworkErrorAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.StatsWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity

/**
 * statsArray is the whole batch, and equality and hashing go by its contents, so lists with equal
 * elements in the same order make equal mutations.
 */
public class SubmitStatsBatchMutation(
  public val statsArray: List<ProfileIdentity>,
) : Mutation<SubmitStatsBatchMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // StatsWriter receives this whole instance and reads statsArray from it.
    StatsWriter.write(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = NetworkErrorAdapters.SubmitStatValuesAdapter.obj()

  public override fun rootField(): CompiledField {
    // The root field carries ServerError.selections, a property here rather than a function as in
    // the other operations, over the schema's Mutation type.
    return CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
    ).selections(ServerError.selections).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SubmitStatsBatchMutation) return false
    if (statsArray != other.statsArray) return false
    return true
  }

  /**
   * The list hash depends on element order, and an empty batch hashes to 1, as for any empty Java
   * list.
   */
  public override fun hashCode(): Int = statsArray.hashCode()

  public override fun toString(): String = "SubmitStatsBatchMutation(statsArray=$statsArray)"

  /**
   * The list itself is non-null, so a reply always yields a list, possibly empty, of result items.
   */
  public class Data(
    public val ngpStat_submitStatValuesAsInts: List<NgpStatSubmitStatValuesAsInt>,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) return false
      if (ngpStat_submitStatValuesAsInts != other.ngpStat_submitStatValuesAsInts) return false
      return true
    }

    public override fun hashCode(): Int = ngpStat_submitStatValuesAsInts.hashCode()

    public override fun toString(): String = "Data(ngpStat_submitStatValuesAsInts=$ngpStat_submitStatValuesAsInts)"
  }

  /**
   * __typename comes from the explicit selection on ngpStat_submitStatValuesAsInts, and
   * statOutcome holds the fields spread by ...statOutcome.
   */
  public class NgpStatSubmitStatValuesAsInt(
    public val __typename: String,
    public val statOutcome: StatOutcome,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpStatSubmitStatValuesAsInt) return false
      if (__typename != other.__typename) return false
      if (statOutcome != other.statOutcome) return false
      return true
    }

    /**
     * Uses the 31-multiplier pattern; for example, a typename hash of 2 and an outcome hash of 3
     * give 31 * 2 + 3 = 65.
     */
    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + statOutcome.hashCode()
      return __result
    }

    public override fun toString(): String = "NgpStat_submitStatValuesAsInt(__typename=$__typename, statOutcome=$statOutcome)"
  }

  public companion object {
    public const val OPERATION_ID: String = "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

    public val OPERATION_DOCUMENT: String
      get() = "mutation SubmitStatsBatch(${'$'}statsArray: [NGPStat_SubmitStatValueAsIntInput!]!) { ngpStat_submitStatValuesAsInts(data: ${'$'}statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueAsIntOutcome { __typename ... on NGPStat_SubmitStatValueAsIntSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

    /**
     * Equals the operation name in OPERATION_DOCUMENT and is returned by name().
     */
    public const val OPERATION_NAME: String = "SubmitStatsBatch"
  }
}
