package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The social feature flags of the SDK config (ngpSocialFeatureFlags { blocking friends reporting
 * settings }).
 */
class NGPSocialFeatureFlags {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSocialFeatureFlags").build()
  }
}
