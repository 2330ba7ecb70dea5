/*
 * Holds the ObjectType for NGPPlayerPrivacy_Settings, built once and declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialPresenceUpdated {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Settings").build()
  }
}
