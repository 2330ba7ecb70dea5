package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SocialDao {
  public companion object {
    /**
     * TaglineMessage is declared as implementing the single interface held by
     * VideoTextEvidence.type.
     */
    public val type: ObjectType = ObjectType.Builder("TaglineMessage").interfaces(listOf(VideoTextEvidence.type)).build()
  }
}
