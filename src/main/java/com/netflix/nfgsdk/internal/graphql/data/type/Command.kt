package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `PinotApplyDeltaAction`.
 */
public class Command {
  public companion object {
    /**
     * Also lists the parent of CloudSaveDbRecord, because GraphQL requires an implementer to name
     * every transitively implemented interface.
     */
    public val type: ObjectType = ObjectType.Builder("PinotApplyDeltaAction").
        interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).
        build()
  }
}
