/*
 * Exposes one shared Apollo object type descriptor, named NGPSSOLoginFailure and built without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RequestPlayerAccess {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSSOLoginFailure").build()
  }
}
