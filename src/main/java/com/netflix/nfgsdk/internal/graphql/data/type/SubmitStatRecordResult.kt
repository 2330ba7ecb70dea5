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
        private val objectType: ObjectType = ObjectType.Builder("PinotTextWithChevronButton").build()

        /**
         * The GraphQL type descriptor
         */
        val type: ObjectType get() = objectType
    }
}
