package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object IrmaTallPanelEntityTreatment {
    
    /**
     * The four interface objects are initialized before this one, and every caller shares the
     * built type.
     */
    private val objectType = ObjectType.Builder("IrmaTallPanelEntityTreatment").interfaces(listOf<InterfaceType>(AppStartType.type(), UnifiedEntityWrapper.type, Navigate.type, CloudSaveRequestStatus.type())).build()

    fun type(): ObjectType {
        return objectType
    }
    
    object Accessor {
        fun type(): ObjectType {
            return IrmaTallPanelEntityTreatment.type()
        }
        
    }
    
}
