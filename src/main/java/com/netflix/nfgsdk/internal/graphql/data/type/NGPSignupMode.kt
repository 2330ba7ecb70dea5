/*
 * Builds one shared GraphQL union descriptor, NGPSignupMode, grouping six object descriptors
 * declared in other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPSignupMode {
  public companion object {
    /**
     * Reading each member's type first initialises that class's companion.
     */
    public val type: UnionType = UnionType(
            "NGPSignupMode",
            AlertPresented.type,
            StatEventStarted.type,
            AlertClosed.type,
            SignedOut.type,
            ShowParentalGate.type,
            SignInSucceeded.type
          )
  }
}
