/*
 * Holds the shared NGPSignupMembershipActiveMode object descriptor, listed among the NGPSignupMode
 * union's members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SignedOut {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSignupMembershipActiveMode").build()
  }
}
