package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotVerticallyOrderedMultiRowSectionTreatment {

    companion object {
        /**
         * Implements a single interface, the same one the other section treatment types list.
         */
        private val objectType: ObjectType = ObjectType.Builder(
            name = "PinotVerticallyOrderedMultiRowSectionTreatment"
        )
            .interfaces(
                listOf(
                    CloudSaveReadType.type()
                )
            )
            .build()

        val type: ObjectType
            get() = objectType
    }
}
