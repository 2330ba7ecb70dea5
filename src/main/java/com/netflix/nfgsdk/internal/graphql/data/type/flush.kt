package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class flush {
	companion object putMetric {
		/**
		 * GraphQL Float maps to kotlin.Double, not Float; putMetric() returns this instance.
		 */
		val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")

		fun putMetric(): CustomScalarType = type
	}
}
