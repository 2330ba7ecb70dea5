/*
 * Describes the oAuth2Login mutation field as a tree of Apollo compiled selections. The field
 * passes the authorizationCode and state variables plus a fixed grant type. From the non-null
 * outcome it selects __typename and, on OAuth2LoginOutcome, the non-null account, which in turn
 * selects __typename and the shared profile selections. The lists nest leaf-first, and root()
 * hands out the outermost one.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ProfileSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.OAuth2LoginOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object OAuth2LoginMutationSelections {
    /**
     * Object properties initialize from top to bottom, so each list must be declared above the
     * list that embeds it. Moving one below its user would put a null into the tree.
     */
    private val accountSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "Account", possibleTypes = listOf("Account"))
            .selections(selections = ProfileSelections.selections).build()
    )
    private val accountFields = listOf(
        CompiledField.Builder(name = "account", type =
            Account.type.notNull()
        ).selections(selections = accountSelections).build()
    )
    private val oauthSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "OAuth2LoginOutcome", possibleTypes =
            listOf("OAuth2LoginOutcome")
        ).selections(selections = accountFields).build()
    )
    /**
     * grantType is bound to a literal rather than a variable, so every request sends
     * AUTHORIZATION_CODE whatever the caller supplies.
     */
    private val oAuth2Login = listOf(
        CompiledField.Builder(name = "oAuth2Login", type =
            OAuth2LoginOutcomeType.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(Mutation.authorizationCodeArgument).value(value =
                CompiledVariable(name = "authorizationCode")
            ).build(),
            CompiledArgument.Builder(Mutation.grantTypeArgument).value(value =
                "AUTHORIZATION_CODE"
            ).build(),
            CompiledArgument.Builder(Mutation.stateArgument).value(value =
                CompiledVariable(name = "state")
            ).build())
        ).selections(selections = oauthSelections).build()
    )

    @JvmStatic
    fun root(): List<CompiledSelection> = oAuth2Login
}
