/*
 * Apollo metadata naming the PinotPrePostPlayDefaultButton object type, built with no declared
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPrePostPlayDefaultButton {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotPrePostPlayDefaultButton").build()
  }
}
