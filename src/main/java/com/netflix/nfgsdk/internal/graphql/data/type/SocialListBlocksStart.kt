/*
 * Holds the ObjectType for NGPPlayerPrivacy_Block, declared without interfaces and built once per
 * class load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialListBlocksStart {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Block").build()
  }
}
