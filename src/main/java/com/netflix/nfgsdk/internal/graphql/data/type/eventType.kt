package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class eventType {
	companion object set {
		/**
		 * Implements two interfaces in this order; set() returns the shared instance.
		 */
		private val type: ObjectType = ObjectType.Builder("PinotPageUpdateAction")
			.interfaces(listOf(
					CloudSaveDbRecord.set.putMetric(),
					getSubmittedStat.putMetric.set()
				))
			.build()

		fun set(): ObjectType = type
	}
}
