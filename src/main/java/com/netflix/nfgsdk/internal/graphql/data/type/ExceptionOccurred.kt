/*
 * Holds static schema metadata for the GraphQL object NGPLeaderboard. The companion builds its
 * ObjectType descriptor and compiled definitions for the first, last, before, after and maxEntries
 * field arguments once, and callers share them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ExceptionOccurred {
  companion object {
    val firstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "first").build()

    /**
     * Built a second time with the same name "first" as firstArgument.
     */
    val firstArgumentAgain: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "first").build()

    val lastArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "last").build()

    val beforeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "before").build()

    val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "after").build()

    val maxEntriesArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "maxEntries").build()

    val type: ObjectType = ObjectType.Builder(name = "NGPLeaderboard").build()
  }
}
