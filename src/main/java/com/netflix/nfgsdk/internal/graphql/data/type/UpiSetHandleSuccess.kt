/*
 * Object type whose schema name is UPISetHandleSuccess; it is one member of UpiSetHandleOutcome's
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UpiSetHandleSuccess {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPISetHandleSuccess").build()
  }
}
