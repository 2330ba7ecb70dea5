package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object EducationBillboardEntityTreatment {
    
    /**
     * Declares six interfaces. Each referenced object is initialized before this one, and every
     * type() call shares the result.
     */
    private val objectType = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").interfaces(listOf<InterfaceType>(ErrorType.getMetric.getMetric(), CloudSaveRequestStatus.diff.diff(), GamePlayerList.diff.getMetric(), PlayerIdentityResult.set.set(), DeepLinkContext.CompositeMetrics.set(), isPlayingSameGame.putMetric.getMetric())).build()

    fun type(): ObjectType {
        return objectType
    }
    
    object Accessor {
        fun type(): ObjectType {
            return EducationBillboardEntityTreatment.type()
        }
        
    }
    
}
