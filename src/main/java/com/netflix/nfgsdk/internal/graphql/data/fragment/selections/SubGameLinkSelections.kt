package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SubGame

object SubGameLinkSelections {
    private val subGameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("universalLinkUri", GraphQLString.Companion.getType()).build(),
        CompiledField.Builder("displaySubtitle", GraphQLString.Companion.getType()).build()
    )

    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("subGame", SubGame.Companion.getType()).selections(subGameSelections).build()
    )

    @JvmStatic
    fun getRoot(): List<CompiledSelection> {
        return rootSelections
    }
}
