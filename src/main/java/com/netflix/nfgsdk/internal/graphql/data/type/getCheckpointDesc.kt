package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointDesc {

	companion object getMetric {

		/**
		 * Shares its two interfaces with PinotMessagingNavigateToCollectionAction in
		 * getCheckpointName.
		 */
		private val typeDef: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction").interfaces(listOf(CloudSaveDbRecord.set.putMetric(), getSubmittedStat.putMetric.set())).build()

		fun getMetric(): ObjectType = typeDef
	}
}
