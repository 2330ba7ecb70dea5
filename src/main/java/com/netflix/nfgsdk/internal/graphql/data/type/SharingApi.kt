package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class SharingApi {
  public companion object {
    /**
     * Interface descriptor named PlaybackEntity; type returns this same cached instance.
     */
    private val typeValue: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()

    public val type: InterfaceType get() = typeValue
  }
}
