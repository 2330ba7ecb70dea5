package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// PageInfo (Object type)
class ValidateInput {
    @Suppress("ClassName")
    companion object {
        /**
         * Describes the schema object PageInfo. It is built once, with no interfaces.
         */
        val pageInfoType = ObjectType.Builder("PageInfo")
            .build()
    }
}
