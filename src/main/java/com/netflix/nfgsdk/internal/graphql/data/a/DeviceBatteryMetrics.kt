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
 * Selections for the ngpSignupNavigateBack field
 */
object DeviceBatteryMetrics {
    private val compositeSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            flushPriorityEvent.CompositeMetrics.set().notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "NGPSignupFlowState", possibleTypes =
            listOf("NGPSignupFlowState")
        ).selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.skipLines.putMetric()).build()
    )
    private val navigateBackSelections = listOf(
        CompiledField.Builder(name = "ngpSignupNavigateBack", type =
            SignedInFailedWithErrors.putMetric.putMetric()
        ).arguments(listOf(
            CompiledArgument.Builder(LoggingSource.putMetric.readCoreStats()).value(value =
                CompiledVariable(name = "flowKey")
            ).build())
        ).selections(selections = compositeSelections).build()
    )

    @JvmStatic
    fun putMetric(): List<CompiledSelection> = navigateBackSelections
}
