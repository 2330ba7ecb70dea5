/*
 * Builds the compiled GraphQL selection tree for the ngpPublicUsers field, which takes the userIds
 * variable and returns a list of public-user results. The nested lists are built bottom-up and
 * referenced by their parents: the root field selects __typename plus three type-conditioned
 * fragments. A found user yields its id and the handle's fullHandle. Both error types yield userId
 * and a localized description value. The finished tree is exposed unchanged through
 * rootSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.ServePlayerAutoGenHandle
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for the ngpPublicUsers field.
 */
object PublicUsersSelections {
    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "fullHandle", type = GraphQLString.type).build()
    )

    /**
     * Selecting __typename beside handle lets the response parser tell which concrete type the
     * publicIdentity object has.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "handle",
            type = UPIHandle.type
        )
            .selections(fullHandleSelections)
            .build()
    )

    /**
     * Only id is non-null here; publicIdentity and the nested handle may each come back null.
     */
    private val publicIdentitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "publicIdentity",
            type = PublicIdentity.type
        )
            .selections(handleSelections)
            .build()
    )

    private val notFoundValueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = GraphQLString.type).build()
    )

    /**
     * The not-found error needs __typename as well as userId, because it is an object in its own
     * right, and its localized description contributes only its value string.
     */
    private val notFoundErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = LocalizedString.type
        )
            .selections(notFoundValueSelections)
            .build()
    )

    private val lookupErrorValueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = GraphQLString.type).build()
    )

    /**
     * It has the same shape as the not-found branch, but uses separate list instances, so either
     * branch can change without affecting the other.
     */
    private val lookupErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = LocalizedString.type
        )
            .selections(lookupErrorValueSelections)
            .build()
    )

    /**
     * __typename comes first so each list element can be matched to exactly one of the three
     * fragments, since every fragment lists only its own type in possibleTypes.
     */
    private val publicUserFragments: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPublicUser",
            possibleTypes = listOf("NGPPublicUser")
        )
            .selections(publicIdentitySelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPublicUserNotFoundError",
            possibleTypes = listOf("NGPPublicUserNotFoundError")
        )
            .selections(notFoundErrorSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPublicUserLookupError",
            possibleTypes = listOf("NGPPublicUserLookupError")
        )
            .selections(lookupErrorSelections)
            .build()
    )

    /**
     * notNull().list() describes a list whose elements are non-null, while the list itself is left
     * nullable; the single argument's value is bound to the operation variable "userIds".
     */
    private val publicUsersRoot: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpPublicUsers",
            type = ServePlayerAutoGenHandle.type.notNull().list()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.CompositeMetricsCollectorBuilder())
                        .value(CompiledVariable("userIds"))
                        .build()
                )
            )
            .selections(publicUserFragments)
            .build()
    )

    @JvmStatic
    fun rootSelections(): List<CompiledSelection> = publicUsersRoot
}
