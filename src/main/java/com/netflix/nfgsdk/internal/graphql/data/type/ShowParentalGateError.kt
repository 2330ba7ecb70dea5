package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShowParentalGateError {
  public companion object {
    /**
     * Descriptor for NGPSdkConfig, built once and shared by every read of type.
     */
    public val type: ObjectType = ObjectType.Builder("NGPSdkConfig").build()
  }
}
