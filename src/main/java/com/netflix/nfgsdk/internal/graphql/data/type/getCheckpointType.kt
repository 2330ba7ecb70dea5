package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointType {

	companion object diff {

		/**
		 * The first interface is also the only interface of PinotKidsFavoritesSectionTreatment in
		 * getCrashReporterConfig.
		 */
		private val typeDef: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment").interfaces(listOf(CloudSaveReadType.getMetric.putMetric(), FirstTimeUserExperienceComplete.CompositeMetrics.putMetric())).build()

		fun set(): ObjectType = typeDef
	}
}
