package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

object RemoveFriendOutcome {
    
    /**
     * Union members, in this order. WiredConnection supplies one of the three member
     * object types.
     */
    private val unionType = UnionType("NGPFriendship_RemoveFriendOutcome", NGPFriendship_RemoveFriendSuccess.type, WiredConnection.type, AppHeartbeat.type)

    val type: UnionType get() = unionType
    
    object Accessor {
        fun type(): UnionType {
            return RemoveFriendOutcome.type
        }
        
    }
    
}
