package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SignedInFailedWithErrors {
  public companion object {
    /**
     * Descriptor for NGPSignupFlowState, created once and reused by every read of type.
     */
    public val type: ObjectType = ObjectType.Builder("NGPSignupFlowState").build()
  }
}
