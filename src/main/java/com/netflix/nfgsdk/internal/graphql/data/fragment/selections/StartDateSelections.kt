/*
 * Lists the compiled selections for start dates. startDate is a non-null DateTime, while
 * nextStartDate may be null, so parsed data must allow it to be absent; getRoot returns the same
 * list each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

object StartDateSelections {
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("nextStartDate", DateTime.type).build(),
        CompiledField.Builder("startDate", DateTime.type.notNull()).build()
    )

    @JvmStatic
    fun getRoot(): List<CompiledSelection> {
        return rootSelections
    }
}
