/*
 * Exposes the cached NGPSSOLoginSuccess object descriptor, one member of the NGPSSOLoginOutcome
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShowShareModalEnd {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSSOLoginSuccess").build()
  }
}
