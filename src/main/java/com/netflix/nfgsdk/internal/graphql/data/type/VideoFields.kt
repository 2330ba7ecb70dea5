package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

object VideoFields {
  /**
   * The argument definition carries only the name params.
   */
  private val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

  /**
   * Video implements these three interfaces, and reading each one here initialises its holder
   * object on first use.
   */
  private val type: InterfaceType = InterfaceType.Builder("Video")
     .interfaces(listOf(
      SharingApi.putMetric.set(),
      PromotableVideoInterface.Accessor.getType(),
      getSocialPlayersFlow.CompositeMetrics.putMetric()
    ))
     .build()

  public object Accessor {
        public fun getParams(): CompiledArgumentDefinition  = VideoFields.params

        public fun getType(): InterfaceType  = VideoFields.type
  }
}
