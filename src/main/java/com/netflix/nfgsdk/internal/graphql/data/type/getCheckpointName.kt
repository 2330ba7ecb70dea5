package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointName {

	companion object diff {

		/**
		 * Shares its two interfaces with PinotMessagingNavigateToHomepageAction in
		 * getCheckpointDesc.
		 */
		private val typeDef: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCollectionAction").interfaces(listOf(CloudSaveDbRecord.set.putMetric(), getSubmittedStat.putMetric.set())).build()

		fun putMetric(): ObjectType = typeDef
	}
}
