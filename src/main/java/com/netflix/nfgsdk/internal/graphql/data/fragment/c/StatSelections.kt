/*
 * Builds compiled selections for a stat result: `__typename` first, then one fragment for a
 * success type and one for each of two error types. The success fragment reads a stat name and an
 * aggregated integer value. Both error fragments read only `__typename`. The private lists stay
 * above `statSelections` because object initializers run in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/**
 * Compiled selections for a stat result: either a stat value or one of its error types.
 */
object StatSelections {
    /**
     * Both fields are non-null, and the stat's name is typed as an ID rather than a plain string.
     */
    private val valueSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "statDefinitionName",
                    GraphQLID.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    "aggregatedStatValueAsInt",
                    GraphQLInt.type.notNull(),
                ).build(),
        )

    /**
     * The error fragments select nothing but `__typename`. The type name is therefore the only
     * detail an error carries, with no stat name or value.
     */
    private val unknownStatSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "__typename",
                    GraphQLString.type.notNull(),
                ).build(),
        )

    /**
     * This list has the same content as the one above but is kept as a separate list, so either
     * error type can gain fields without changing the other.
     */
    private val notFoundSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "__typename",
                    GraphQLString.type.notNull(),
                ).build(),
        )

    /**
     * A result's `__typename` picks at most one fragment. For example, `NGPStat_StatValueSuccess`
     * reads the name and the value, while `NGPStat_StatValueNotFoundError` yields only the type
     * name. Any unlisted name also yields only the type name.
     */
    val statSelections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    "__typename",
                    GraphQLString.type.notNull(),
                ).build(),
            CompiledFragment
                .Builder(
                    typeCondition = "NGPStat_StatValueSuccess",
                    possibleTypes = listOf("NGPStat_StatValueSuccess"),
                ).selections(valueSelections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "NGPStat_UnknownStatDefinitionError",
                    possibleTypes = listOf("NGPStat_UnknownStatDefinitionError"),
                ).selections(unknownStatSelections)
                .build(),
            CompiledFragment
                .Builder(
                    typeCondition = "NGPStat_StatValueNotFoundError",
                    possibleTypes = listOf("NGPStat_StatValueNotFoundError"),
                ).selections(notFoundSelections)
                .build(),
        )
}
