package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointNumber {

	companion object diff {

		/**
		 * Both interfaces also appear in the AB_PinotMultiTitleBillboardEntityTreatment list in
		 * getClockTicksPerSecond.
		 */
		private val typeDef: ObjectType = ObjectType.Builder("PinotMessagingHeroEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.diff.diff(), isPlayingSameGame.putMetric.getMetric())).build()

		fun getMetric(): ObjectType = typeDef
	}
}
