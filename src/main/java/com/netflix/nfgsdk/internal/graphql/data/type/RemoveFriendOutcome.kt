package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

object RemoveFriendOutcome {
    
    /**
     * Union members, in this order. WiredConnection.Accessor supplies one of the three member
     * object types.
     */
    private val unionType = UnionType("NGPFriendship_RemoveFriendOutcome", getTimeInMs.getMetric.putMetric(), WiredConnection.Accessor.type(), AppHeartbeat.putMetric.CompositeMetrics())

    fun type(): UnionType {
        return unionType
    }
    
    object Accessor {
        fun type(): UnionType {
            return RemoveFriendOutcome.type()
        }
        
    }
    
}
