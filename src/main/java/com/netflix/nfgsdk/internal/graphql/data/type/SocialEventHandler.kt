/*
 * Holds a single ObjectType describing the SSOTokenNotRenewed schema type, declared with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialEventHandler {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SSOTokenNotRenewed").build()
  }
}
