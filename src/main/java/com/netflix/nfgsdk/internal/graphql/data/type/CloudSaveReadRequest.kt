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
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").
        build()

    public fun type(): ObjectType = type

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = CloudSaveReadRequest.type()
  }
}
