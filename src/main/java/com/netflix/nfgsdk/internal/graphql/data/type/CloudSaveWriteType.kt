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
    public val type: ObjectType = ObjectType.Builder("PinotBillboardSectionTreatment").
        interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
