package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class endExclusiveAction {
	companion object set {
		/**
		 * Its single interface comes from CloudSaveRequestStatus and is read while this companion
		 * initializes.
		 */
		private val type: ObjectType = ObjectType.Builder("CREX_PinotSuggestionEntityTreatment")
			.interfaces(listOf(
					CloudSaveRequestStatus.diff.diff()
				))
			.build()

		fun putMetric(): ObjectType = type
	}
}
