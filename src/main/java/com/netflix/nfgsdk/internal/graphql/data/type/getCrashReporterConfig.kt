package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCrashReporterConfig {

	companion object putMetric {

		/**
		 * Its single interface is also the first interface of getCheckpointType's type.
		 */
		private val typeDef: ObjectType = ObjectType.Builder("PinotKidsFavoritesSectionTreatment").interfaces(listOf(CloudSaveReadType.getMetric.putMetric())).build()

		fun CompositeMetrics(): ObjectType = typeDef
	}
}
