package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getControllerNbr {

	companion object CompositeMetrics {

		/**
		 * The NGPProfileSwitchOutcome union has exactly these three member types, each read from
		 * another companion.
		 */
		private val typeDef: UnionType = UnionType("NGPProfileSwitchOutcome", ExternalControllerDisconnected.putMetric.set(), GameTermination.CompositeMetrics.set(), GuestModeSetupEnd.diff.putMetric())

		fun putMetric(): UnionType = typeDef
	}
}
