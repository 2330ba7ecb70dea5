/*
 * Exposes a shared ObjectType descriptor named FeatureUnavailable that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FeatureUnavailableType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("FeatureUnavailable").build()
  }
}
