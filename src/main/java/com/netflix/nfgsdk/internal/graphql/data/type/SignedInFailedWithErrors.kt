package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SignedInFailedWithErrors {
  public companion object {
    /**
     * Descriptor for NGPSignupFlowState, created once and reused by every read of type.
     */
    private val typeValue: ObjectType = ObjectType.Builder("NGPSignupFlowState").build()

    public val type: ObjectType get() = typeValue
  }
}
