package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `NGPPlayer_ResetPreferredLanguageSuccess`.
 */
public class CloudSaveReadRequest {
  public companion object {
    /**
     * Member of the union built in CloudSaveWriteRequest, alongside AuthCheckFailed; renaming it
     * changes that union.
     */
    public val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").
        build()
  }
}
