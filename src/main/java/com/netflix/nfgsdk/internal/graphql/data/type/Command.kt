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
    val type: ObjectType = ObjectType.Builder("PinotApplyDeltaAction").
        interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).
        build()

    public fun type(): ObjectType = type

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = Command.type()
  }
}
