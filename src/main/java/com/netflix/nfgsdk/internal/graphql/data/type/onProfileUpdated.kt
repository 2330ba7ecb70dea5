/*
 * Builds one object type with no interfaces, once, and holds it in type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class onProfileUpdated {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownWithProgressBarButton").build()
  }
}
