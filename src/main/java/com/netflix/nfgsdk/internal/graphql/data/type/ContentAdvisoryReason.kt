package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ContentAdvisoryReason {
    
    /**
     * Built once, with no interfaces. type() and Accessor.type() both return this same instance.
     */
    val type = ObjectType.Builder("ContentAdvisoryReason").build()

    fun type(): ObjectType {
        return type
    }
    
    object Accessor {
        fun type(): ObjectType {
            return ContentAdvisoryReason.type()
        }
        
    }
    
}
