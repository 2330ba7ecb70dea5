/*
 * Declares selections for a non-null `block` object that holds a non-null `status` and a nullable
 * `createdAt`. `statusSelections` is private and reached only as the nested set of `block`.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

/**
 * Compiled selections for a block entry with its status and optional creation time.
 */
object SocialListBlockSelections {
    /**
     * `createdAt` has no `notNull`, so callers must handle a block that has a status but no
     * creation time.
     */
    private val statusSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "status",
            SocialListFriendsStart.type.notNull()
        ).build(),
        CompiledField.Builder(
            "createdAt",
            DateTime.type
        ).build()
    )

    val blockSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "block",
            SocialListBlocksStart.type.notNull()
        ).selections(statusSelections).build()
    )
}
