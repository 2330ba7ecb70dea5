package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionEdgeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDatabase_Impl
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for the pinotSectionEdgeById field, bound to the sectionEdgeId variable.
 */
object PinotSectionEdgeByIdSelections {
    /**
     * Declared above the field that embeds it, because object properties initialize in declaration
     * order. __typename is requested next to the fragment so the response type can be matched
     * against the PinotSectionEdge condition.
     */
    private val pinotSectionEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotSectionEdge",
            possibleTypes = listOf("PinotSectionEdge")
        ).selections(
                selections = SectionEdgeSelections.selections()
        ).build()
    )

    /**
     * The field type has no notNull, so a missing edge comes back as null. The argument is bound
     * to the operation variable named sectionEdgeId, and the names must match exactly.
     */
    private val pinotSectionEdgeByIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "pinotSectionEdgeById",
            type = AchievementDatabase_Impl.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.putMetric())
                    .value(CompiledVariable("sectionEdgeId"))
                    .build()
            )
        ).selections(
            selections = pinotSectionEdgeSelections
        ).build()
    )

    val pinotSectionEdgeById: List<CompiledSelection>
        get() = pinotSectionEdgeByIdSelections
}
