/*
 * The companion holds the schema object type named PinotEntityEdge, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEntityEdge {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEntityEdge").build()
  }
}
