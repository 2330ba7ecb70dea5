/*
 * Exposes one shared Apollo object type descriptor, named NGPLimits and built without any
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushTokenRequested {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPLimits").build()
  }
}
