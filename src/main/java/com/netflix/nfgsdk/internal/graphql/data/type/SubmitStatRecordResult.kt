package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Text with chevron button
 */
class SubmitStatRecordResult {
  companion object {
    /**
     * Built without interfaces, unlike the entity treatments, and type always returns this
     * one instance.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder("PinotTextWithChevronButton").build()
  }
}
