package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FeatureUnavailableType {
  public companion object {
    /**
     * No interfaces are declared; built once when the companion loads.
     */
    val type: ObjectType = ObjectType.Builder("FeatureUnavailable").build()

    public fun objectType(): ObjectType = type

    public fun type(): ObjectType = objectType()
  }
}
