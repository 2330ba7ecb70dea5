package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object WiredConnection {
    
    /**
     * Declares no interfaces. RemoveFriendOutcome lists this type as one of its union members.
     */
    private val objectType = ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()

    val type: ObjectType get() = objectType
    
    object Accessor {
        fun type(): ObjectType {
            return WiredConnection.type
        }
        
    }
    
}
