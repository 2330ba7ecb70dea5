package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent

/**
 * Selections for the ngpSignupGuestAccount field
 */
object DeviceBatteryMetricsCollector {
    private val accountSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            flushPriorityEvent.CompositeMetrics.set().notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "Account", possibleTypes = listOf("Account"))
            .selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetrics.diff()).build()
    )
    private val signupSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            flushPriorityEvent.CompositeMetrics.set().notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "NGPSignupFlowState", possibleTypes =
            listOf("NGPSignupFlowState")
        ).selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.skipLines.putMetric()).build(),
        CompiledField.Builder(name = "account", type =
            com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector.diff.set()
        ).selections(selections = accountSelections).build()
    )
    private val guestAccount = listOf(
        CompiledField.Builder(name = "ngpSignupGuestAccount", type =
            SignedInFailedWithErrors.putMetric.putMetric()
        ).arguments(listOf(
            CompiledArgument.Builder(LoggingSource.putMetric.getProcessorCountFromProc()).value(value =
                mapOf("locale" to CompiledVariable(name = "locale"))
            ).build())
        ).selections(selections = signupSelections).build()
    )

    @JvmStatic
    fun set(): List<CompiledSelection> = guestAccount
}
