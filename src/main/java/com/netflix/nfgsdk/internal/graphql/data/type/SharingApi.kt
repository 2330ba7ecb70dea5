package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class SharingApi {
  public companion object {
    /**
     * Interface descriptor named PlaybackEntity; type returns this same cached instance.
     */
    public val type: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()
  }
}
