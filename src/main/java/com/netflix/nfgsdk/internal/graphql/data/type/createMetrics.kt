package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class createMetrics {
  companion object {
    /**
     * Built once when the companion initializes; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("AB71816_PinotStandardTabSectionTreatment")
			.interfaces(listOf(
					CloudSaveReadType.type
				))
			.build()
  }
}
