package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object AppStartType {
    /**
     * Interface descriptor with no parent interfaces, initialized once and shared.
     */
    val type: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment").build()

    fun type(): InterfaceType = type

    object Accessor {
        fun type(): InterfaceType = AppStartType.type()
    }
}
