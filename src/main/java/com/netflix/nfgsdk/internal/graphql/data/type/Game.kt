/*
 * Holds schema metadata for the Game object type: five argument definitions and the type with its
 * four interfaces, all built once when the companion initializes. Each accessor returns one stored
 * definition and builds nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Game {
	companion object putMetric {
		/**
		 * paramsA and paramsB share the name params but are separate instances; set returns the
		 * first and diff the second.
		 */
		private val paramsA: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params")
			.build()

		private val paramsB: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params")
			.build()

		/**
		 * In the same way, putMetric returns contextA and getMetric returns contextB.
		 */
		private val contextA: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context")
			.build()

		private val contextB: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context")
			.build()

		private val taglineRequest: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("taglineRequest")
			.build()

		/**
		 * Its four interfaces are fetched from other companions during this initialization.
		 */
		val type: ObjectType = ObjectType.Builder("Game")
			.interfaces(listOf(
					BaseGame.type,
					Navigate.type,
					ActionTracked.type,
					UnifiedEntity.type
				))
			.build()

		fun set(): CompiledArgumentDefinition = paramsA

		fun diff(): CompiledArgumentDefinition = paramsB

		fun putMetric(): CompiledArgumentDefinition = contextA

		fun getMetric(): CompiledArgumentDefinition = contextB

		fun CompositeMetrics(): CompiledArgumentDefinition = taglineRequest

	}
}
