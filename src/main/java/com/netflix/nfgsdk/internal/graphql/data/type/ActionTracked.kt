package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object ActionTracked {
    /**
     * Interface descriptor with no supertypes, created once and shared by callers.
     */
    val type: InterfaceType =
            InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build()

    fun type(): InterfaceType = type

    object Accessor {
        fun type(): InterfaceType = ActionTracked.type()
    }
}
