package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SignInFailed {
  public companion object {
    /**
     * Union of six possible signup modes; each member descriptor is resolved when this class
     * initializes.
     */
    private val typeValue: UnionType = UnionType(
            "NGPSignupMode",
            AlertPresented.diff.set(),
            StatEventStarted.CompositeMetrics.diff(),
            AlertClosed.diff.getMetric(),
            SignedOut.type(),
            ShowParentalGate.type(),
            SignInSucceeded.type()
          )

    public fun type(): UnionType = typeValue
  }
}
