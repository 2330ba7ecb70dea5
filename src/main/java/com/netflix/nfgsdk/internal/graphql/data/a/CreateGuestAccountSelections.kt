/*
 * Builds the compiled selection tree for the ngpSignupGuestAccount mutation field. The lists are
 * declared inner ones first, and each outer list reuses the one above it: account fields, then
 * signup-state fields, then the root field, which takes a locale variable. root() hands the
 * outermost list to the operation's rootField.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ProfileSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections for the ngpSignupGuestAccount field
 */
object CreateGuestAccountSelections {
    /**
     * Object properties initialise from top to bottom, so this list must come before
     * signupSelections, which reads it; reversing the order would leave a null reference.
     */
    private val accountSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "Account", possibleTypes = listOf("Account"))
            .selections(selections = ProfileSelections.selections).build()
    )
    /**
     * __typename is requested beside the NGPSignupFlowState fragment so the parser can tell
     * whether that fragment's fields apply. The nested account object reuses accountSelections.
     */
    private val signupSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "NGPSignupFlowState", possibleTypes =
            listOf("NGPSignupFlowState")
        ).selections(selections = SignupFlowStateFragmentSelections.selections()).build(),
        CompiledField.Builder(name = "account", type =
            Account.type
        ).selections(selections = accountSelections).build()
    )
    /**
     * The options argument is an object whose locale key is bound to the $locale variable, so its
     * value comes from the operation's variables when the operation runs, not from a literal.
     */
    private val guestAccount = listOf(
        CompiledField.Builder(name = "ngpSignupGuestAccount", type =
            SignedInFailedWithErrors.type
        ).arguments(listOf(
            CompiledArgument.Builder(Mutation.optionsArgument3).value(value =
                mapOf("locale" to CompiledVariable(name = "locale"))
            ).build())
        ).selections(selections = signupSelections).build()
    )

    @JvmStatic
    fun root(): List<CompiledSelection> = guestAccount
}
