package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getClockTicksPerSecond {

	companion object getMetric {

		/**
		 * Eight interfaces, including both of PinotMessagingHeroEntityTreatment's; building it
		 * initializes every listed companion.
		 */
		private val typeDef: ObjectType = ObjectType.Builder("AB_PinotMultiTitleBillboardEntityTreatment").interfaces(listOf(WebViewPresentation.getMetric.CompositeMetrics(), ErrorType.getMetric.getMetric(), CloudSaveRequestStatus.diff.diff(), GamePlayerList.diff.getMetric(), PlayerIdentityResult.set.set(), DeepLinkConfig.diff.set(), DeepLinkContext.CompositeMetrics.set(), isPlayingSameGame.putMetric.getMetric())).build()

		fun set(): ObjectType = typeDef
	}
}
