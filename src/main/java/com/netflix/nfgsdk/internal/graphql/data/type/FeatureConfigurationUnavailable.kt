/*
 * Declares the Apollo object type descriptor named FeatureConfigurationUnavailable, and it lists
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FeatureConfigurationUnavailable {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeatureConfigurationUnavailable").build()
  }
}
