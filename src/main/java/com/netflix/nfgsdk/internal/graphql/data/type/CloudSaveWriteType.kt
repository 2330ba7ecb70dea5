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
    private val definition: ObjectType = ObjectType.Builder("PinotBillboardSectionTreatment").
        interfaces(listOf(CloudSaveReadType.accessor.get())).build()

    public fun type(): ObjectType = definition

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = CloudSaveWriteType.type()
  }
}
