/*
 * Builds the compiled selections for the ngpSignupNavigateBack mutation field. That field takes
 * the flowKey variable and selects __typename plus the NGPSignupFlowState fragment's fields.
 * root() returns the one-field list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections for the ngpSignupNavigateBack field
 */
object NgpSignupNavigateBackMutationSelections {
    /**
     * Must be declared before navigateBackSelections, because object properties initialise in
     * order. A result of any other type fills only __typename.
     */
    private val compositeSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "NGPSignupFlowState", possibleTypes =
            listOf("NGPSignupFlowState")
        ).selections(selections = SignupFlowStateFragmentSelections.selections()).build()
    )
    /**
     * flowKey is bound as a variable reference, so each call supplies its own value through the
     * operation's variables.
     */
    private val navigateBackSelections = listOf(
        CompiledField.Builder(name = "ngpSignupNavigateBack", type =
            SignedInFailedWithErrors.type
        ).arguments(listOf(
            CompiledArgument.Builder(Mutation.flowKeyArgument5).value(value =
                CompiledVariable(name = "flowKey")
            ).build())
        ).selections(selections = compositeSelections).build()
    )

    @JvmStatic
    fun root(): List<CompiledSelection> = navigateBackSelections
}
