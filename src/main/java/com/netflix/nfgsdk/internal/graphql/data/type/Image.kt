/*
 * The companion holds the schema object type named Image, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Image {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
