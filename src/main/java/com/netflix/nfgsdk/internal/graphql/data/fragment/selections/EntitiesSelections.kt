/*
 * Builds the compiled selection tree Apollo uses to read an entities connection. The entities
 * field passes three arguments bound to the operation variables entityCursor, cols and
 * sectionVersion. Its result selects __typename plus a PinotEntityConnection fragment whose fields
 * come from EntityConnectionSelections.selections. getRoot returns the same prebuilt list on every
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CrashReportingExtendedApi
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object EntitiesSelections {
    /**
     * Declared before rootSelections because object properties initialize in source order, and
     * rootSelections reads this list while it is being built.
     */
    private val entityConnectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection")).selections(EntityConnectionSelections.selections).build()
    )

    /**
     * Each argument takes its definition from CrashReportingExtendedApi and its value from a
     * variable resolved when the operation runs, not from a literal.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("entities", PinotEntityConnection.type)
            .arguments(listOf(
                CompiledArgument.Builder(CrashReportingExtendedApi.after).value(CompiledVariable("entityCursor")).build(),
                CompiledArgument.Builder(CrashReportingExtendedApi.first).value(CompiledVariable("cols")).build(),
                CompiledArgument.Builder(CrashReportingExtendedApi.sectionVersion).value(CompiledVariable("sectionVersion")).build()
            ))
            .selections(entityConnectionSelections).build()
    )

    @JvmStatic
    fun getRoot(): List<CompiledSelection> {
        return rootSelections
    }
}
