/*
 * Holds the ObjectType for NGPPlayerPrivacy_Setting, a single schema object with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialPresentActionSheetStart {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Setting").build()
  }
}
