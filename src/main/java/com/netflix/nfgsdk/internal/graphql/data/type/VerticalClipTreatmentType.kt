package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object VerticalClipTreatmentType {
    
    /**
     * Built once, on first use of this object. The two interface objects it reads from are
     * initialized before it.
     */
    private val objectType = ObjectType.Builder("AB74427_PinotVerticalClipModuleTileEntityTreatment").interfaces(listOf<InterfaceType>(CloudSaveRequestStatus.type, PinotUnifiedEntityContainer.type)).build()

    val type: ObjectType get() = objectType
    
    object Accessor {
        fun type(): ObjectType {
            return VerticalClipTreatmentType.type
        }
        
    }
    
}
