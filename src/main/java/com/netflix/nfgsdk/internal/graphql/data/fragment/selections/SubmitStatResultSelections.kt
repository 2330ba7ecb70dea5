/*
 * Describes how the result of submitting an int stat value is read: __typename decides which of
 * three inline fragments applies. A success carries the stat name, the submitted value and the
 * aggregated value, all non-null. The two error types add nothing beyond their __typename, so
 * callers tell them apart by type name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/**
 * Compiled selections for the result of submitting a stat value: success or one of its errors.
 */
public object SubmitStatResultSelections {
    /**
     * Read only for NGPStat_SubmitStatValueAsIntSuccess; statDefinitionName is an ID, and
     * statValue and aggregatedStatValue are both required ints.
     */
    private val statValueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "statDefinitionName",
            type = GraphQLID.type.notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "statValue",
            type = GraphQLInt.type.notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "aggregatedStatValue",
            type = GraphQLInt.type.notNull()
          ).
          build(),
      )

    /**
     * Error fragment body holding only __typename, which is already selected at the top level and
     * merges with this one.
     */
    private val unknownStatFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
      )

    /**
     * The same single __typename field, for the archived-definition error.
     */
    private val archivedStatFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
      )

    /**
     * Any __typename outside the three conditions, such as a result type not listed here, yields
     * only the top-level __typename.
     */
    @JvmStatic
    public val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_SubmitStatValueAsIntSuccess",
            possibleTypes = listOf(
              "NGPStat_SubmitStatValueAsIntSuccess"
            )
          ).selections(statValueFields)
          .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_UnknownStatDefinitionError",
            possibleTypes = listOf(
              "NGPStat_UnknownStatDefinitionError"
            )
          ).selections(unknownStatFields)
          .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_ArchivedStatDefinitionError",
            possibleTypes = listOf(
              "NGPStat_ArchivedStatDefinitionError"
            )
          ).selections(archivedStatFields)
          .build(),
      )

}
