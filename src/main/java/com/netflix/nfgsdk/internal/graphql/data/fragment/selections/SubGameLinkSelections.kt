/*
 * Describes a nullable subGame object holding two nullable string fields, universalLinkUri and
 * displaySubtitle; getRoot returns the outer list, which is built once at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.SubGame
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SubGameLinkSelections {
    /**
     * Declared before rootSelections, which nests it as subGame's selection set during object
     * initialization.
     */
    private val subGameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("universalLinkUri", GraphQLString.type).build(),
        CompiledField.Builder("displaySubtitle", GraphQLString.type).build()
    )

    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("subGame", SubGame.type).selections(subGameSelections).build()
    )

    @JvmStatic
    fun getRoot(): List<CompiledSelection> {
        return rootSelections
    }
}
