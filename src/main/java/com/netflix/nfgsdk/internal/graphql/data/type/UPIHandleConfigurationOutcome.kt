/*
 * Declares a union with exactly two members, UPIHandleConfiguration and
 * FeatureConfigurationUnavailable; a value of this type is one of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIHandleConfigurationOutcome {
  companion object {
    val type: UnionType = UnionType("UPIHandleConfigurationOutcome",
        UPIHandleConfiguration.type,
        FeatureConfigurationUnavailable.type)
  }
}
