package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class diff {
	companion object {
		/**
		 * Built on first access to the unnamed companion; getMetric() returns this instance.
		 */
		private val type: ObjectType = ObjectType.Builder("AB70657_PinotSpotlightSectionTreatment")
			.interfaces(listOf(
					CloudSaveReadType.getMetric.putMetric()
				))
			.build()

		fun getMetric(): ObjectType = type
	}
}
