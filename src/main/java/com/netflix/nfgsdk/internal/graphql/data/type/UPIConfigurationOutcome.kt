package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIConfigurationOutcome {
  companion object {
    /**
     * There are two members; calling UPIConfiguration.type initializes that companion first.
     */
    private val unionType: UnionType = UnionType(
      "UPIConfigurationOutcome",
      UPIConfiguration.type,
      FeatureUnavailableType.type,
    )

    val type: UnionType get() = unionType
  }
}
