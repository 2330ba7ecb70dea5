package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPPlayer acknowledge enforcement error
 */
class SummarizeCloudSaveDB {
  companion object {
    /**
     * GraphQL names are case-sensitive, so the underscore and casing must match the schema
     * exactly.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_AcknowledgeEnforcementError").build()
  }
}
