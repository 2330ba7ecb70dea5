package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.type.getParentView

object InterfaceProxyHelper {
    private val accountSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            flushPriorityEvent.CompositeMetrics.set().notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "Account", possibleTypes = listOf("Account"))
            .selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetrics.diff()).build()
    )
    private val accountFields = listOf(
        CompiledField.Builder(name = "account", type =
            com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector.diff.set().notNull()
        ).selections(selections = accountSelections).build()
    )
    private val oauthSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            flushPriorityEvent.CompositeMetrics.set().notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "OAuth2LoginOutcome", possibleTypes =
            listOf("OAuth2LoginOutcome")
        ).selections(selections = accountFields).build()
    )
    private val oAuth2Login = listOf(
        CompiledField.Builder(name = "oAuth2Login", type =
            getParentView.diff.CompositeMetrics().notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(LoggingSource.putMetric.hasNext()).value(value =
                CompiledVariable(name = "authorizationCode")
            ).build(),
            CompiledArgument.Builder(LoggingSource.putMetric.reset()).value(value =
                "AUTHORIZATION_CODE"
            ).build(),
            CompiledArgument.Builder(LoggingSource.putMetric.start()).value(value =
                CompiledVariable(name = "state")
            ).build())
        ).selections(selections = oauthSelections).build()
    )

    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> = oAuth2Login
}
