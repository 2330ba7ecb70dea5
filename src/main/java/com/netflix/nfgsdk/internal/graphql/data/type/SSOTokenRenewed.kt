/*
 * The companion holds the schema object type named SSOTokenRenewed, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SSOTokenRenewed {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()
  }
}
