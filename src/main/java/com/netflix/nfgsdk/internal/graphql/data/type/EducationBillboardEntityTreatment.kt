package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object EducationBillboardEntityTreatment {
    
    /**
     * Declares six interfaces. Each referenced object is initialized before this one, and every
     * type() call shares the result.
     */
    val type = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").interfaces(listOf<InterfaceType>(ErrorType.type, CloudSaveRequestStatus.type, GamePlayerList.type, PlayerIdentityResult.type(), DeepLinkContext.type, PinotUIEntity.type)).build()

    fun type(): ObjectType {
        return type
    }
    
    object Accessor {
        fun type(): ObjectType {
            return EducationBillboardEntityTreatment.type()
        }
        
    }
    
}
