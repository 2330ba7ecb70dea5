/*
 * Apollo metadata naming the PromoVideo object type, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PromoVideo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PromoVideo").build()
  }
}
