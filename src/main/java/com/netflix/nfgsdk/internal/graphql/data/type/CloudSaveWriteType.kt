package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `PinotBillboardSectionTreatment`.
 */
public class CloudSaveWriteType {
  public companion object {
    /**
     * Implements CloudSaveReadType by reusing that companion's shared instance instead of building
     * a new one.
     */
    val type: ObjectType = ObjectType.Builder("PinotBillboardSectionTreatment").
        interfaces(listOf(CloudSaveReadType.type)).build()

    public fun type(): ObjectType = type

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = CloudSaveWriteType.type()
  }
}
