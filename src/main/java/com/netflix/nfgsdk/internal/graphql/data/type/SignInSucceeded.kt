/*
 * Holds the shared NGPSignupCopyLinkMode object descriptor, one of NGPSignupMode's six union
 * members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SignInSucceeded {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSignupCopyLinkMode").build()
  }
}
