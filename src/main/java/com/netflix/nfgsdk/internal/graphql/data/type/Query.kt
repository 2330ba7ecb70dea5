/*
 * Keeps the Query root object type plus a set of argument definitions. Each definition is built
 * once from a name alone when the companion initializes, then handed out by a parameterless
 * accessor, so every call returns the same instance. The names leaderboardName and options are
 * each built twice, so two accessors for the same name can return different objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Holds shared argument definitions and the Query root type, each built once when the companion is
 * first used.
 */
class Query {

	/**
	 * The companion is named putMetric and also has a putMetric() accessor; Java callers reach its
	 * methods through Query.putMetric.
	 */
	companion object putMetric {

		/**
		 * Returned by diff(), while the diff field holds an options definition; the method and the
		 * field share a name but not a value.
		 */
		private val slotClientIdDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("slotClientId").build()

		private val leaderboardNameDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

		/**
		 * A second, separately built leaderboardName definition; getMetric() and
		 * CompositeMetrics() each return their own instance.
		 */
		private val leaderboardNameOtherDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

		private val statDefinitionNameDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("statDefinitionName").build()

		private val idDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

		@JvmField
		val diff: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

		/**
		 * A second options definition, returned by isValid() and distinct from the diff field.
		 */
		private val optionsAltDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

		private val videoIdsDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("videoIds").build()

		private val gameIdsDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameIds").build()

		private val paramsDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

		private val customContextDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("customContext").build()

		private val urlDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("url").build()

		private val handleDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

		private val userIdsDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIds").build()

		private val playerIdsDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("playerIds").build()

		private val inputDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

		/**
		 * The root Query object type, returned by build().
		 */
		val type: ObjectType = ObjectType.Builder("Query").build()

		fun diff(): CompiledArgumentDefinition = slotClientIdDef

		fun getMetric(): CompiledArgumentDefinition = leaderboardNameDef

		fun CompositeMetrics(): CompiledArgumentDefinition = leaderboardNameOtherDef

		fun set(): CompiledArgumentDefinition = statDefinitionNameDef

		/**
		 * Shares its name with the companion and returns the id definition.
		 */
		fun putMetric(): CompiledArgumentDefinition = idDef

		/**
		 * Returns the second options definition, so its result and the diff field are never the
		 * same object.
		 */
		fun isValid(): CompiledArgumentDefinition = optionsAltDef

		fun equals(): CompiledArgumentDefinition = videoIdsDef

		fun setIsValid(): CompiledArgumentDefinition = gameIdsDef

		fun getMetrics(): CompiledArgumentDefinition = paramsDef

		fun getSnapshot(): CompiledArgumentDefinition = customContextDef

		fun createMetrics(): CompiledArgumentDefinition = urlDef

		fun CompositeMetricsCollector(): CompiledArgumentDefinition = handleDef

		fun CompositeMetricsCollectorBuilder(): CompiledArgumentDefinition = userIdsDef

		fun addMetricsCollector(): CompiledArgumentDefinition = playerIdsDef

		/**
		 * Returns this companion's input definition, a separate object from the one NGPPlayer
		 * builds.
		 */
		fun getLatestDiff(): CompiledArgumentDefinition = inputDef

	}
}
