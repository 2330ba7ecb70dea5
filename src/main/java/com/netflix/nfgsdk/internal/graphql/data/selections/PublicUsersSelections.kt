package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.type.HandleType
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.ServePlayerAutoGenHandle
import com.netflix.nfgsdk.internal.graphql.data.type.SocialApi
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selections for the ngpPublicUsers field.
 */
object PublicUsersSelections {
    /**
     * fullHandle may be null.
     */
    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "fullHandle", type = StringScalar.CompositeMetrics.set()).build()
    )

    /**
     * __typename is requested alongside the nested handle object.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build(),
        CompiledField.Builder(
            name = "handle",
            type = HandleType.getMetric.diff()
        )
            .selections(fullHandleSelections)
            .build()
    )

    /**
     * Only NGPPublicUser results carry a non-null id and a publicIdentity.
     */
    private val publicIdentitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IdScalar.set.set().notNull()
        ).build(),
        CompiledField.Builder(
            name = "publicIdentity",
            type = SocialApi.set.putMetric()
        )
            .selections(handleSelections)
            .build()
    )

    private val notFoundValueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = StringScalar.CompositeMetrics.set()).build()
    )

    /**
     * The not-found and lookup-error cases select the same fields through separate lists. Both
     * include the non-null userId the error refers to.
     */
    private val notFoundErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = IdScalar.set.set().notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = Exclusive.set.getMetric()
        )
            .selections(notFoundValueSelections)
            .build()
    )

    private val lookupErrorValueSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "value", type = StringScalar.CompositeMetrics.set()).build()
    )

    private val lookupErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build(),
        CompiledField.Builder(
            name = "userId",
            type = IdScalar.set.set().notNull()
        ).build(),
        CompiledField.Builder(
            name = "localizedDescription",
            type = Exclusive.set.getMetric()
        )
            .selections(lookupErrorValueSelections)
            .build()
    )

    /**
     * Each list element resolves to exactly one of these three types, identified by __typename.
     */
    private val publicUserFragments: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringScalar.CompositeMetrics.set().notNull()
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
     * Elements of the list are non-null, while the list itself is nullable. The single argument is
     * bound to the operation variable "userIds".
     */
    private val publicUsersRoot: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpPublicUsers",
            type = ServePlayerAutoGenHandle.getMetric.putMetric().notNull().list()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.putMetric.CompositeMetricsCollectorBuilder())
                        .value(CompiledVariable("userIds"))
                        .build()
                )
            )
            .selections(publicUserFragments)
            .build()
    )

    /**
     * Static for Java callers; it always returns the same list instance.
     */
    @JvmStatic
    fun rootSelections(): List<CompiledSelection> = publicUsersRoot
}
