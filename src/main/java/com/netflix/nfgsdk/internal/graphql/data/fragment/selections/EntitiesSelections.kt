package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntitySection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection

object EntitiesSelections {
    private val entityConnectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.Companion.getType().notNull()).build(),
        CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection")).selections(PinotEntityConnectionSelections.getRoot()).build()
    )

    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("entities", PinotEntityConnection.Companion.getType())
            .arguments(listOf(
                CompiledArgument.Builder(EntitySection.Companion.getEntitiesCursor()).value(CompiledVariable("entityCursor")).build(),
                CompiledArgument.Builder(EntitySection.Companion.getEntitiesCols()).value(CompiledVariable("cols")).build(),
                CompiledArgument.Builder(EntitySection.Companion.getEntitiesSectionVersion()).value(CompiledVariable("sectionVersion")).build()
            ))
            .selections(entityConnectionSelections).build()
    )

    @JvmStatic
    fun getRoot(): List<CompiledSelection> {
        return rootSelections
    }
}
