package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIConfigurationOutcome {
  companion object {
    /**
     * There are two members; calling UPIConfiguration.type initializes that companion first.
     */
    val type: UnionType = UnionType(
      "UPIConfigurationOutcome",
      UPIConfiguration.type,
      FeatureUnavailableType.type,
    )
  }
}
