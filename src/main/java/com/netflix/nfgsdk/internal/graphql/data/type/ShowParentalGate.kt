/*
 * Holds a single object descriptor, NGPSignupAccountConfirmMode, built once when the companion
 * initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShowParentalGate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSignupAccountConfirmMode").build()
  }
}
