package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class diff {
  companion object {
    /**
     * Built on first access to the unnamed companion; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("AB70657_PinotSpotlightSectionTreatment")
			.interfaces(listOf(
					CloudSaveReadType.type
				))
			.build()
  }
}
