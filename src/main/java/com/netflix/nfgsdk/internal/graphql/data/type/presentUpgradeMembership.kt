package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class presentUpgradeMembership {
  public companion object {
    /**
     * It shares its single interface with onConfigChanged. It is built once and reused by every read of type.
     */
    public val type: ObjectType = ObjectType.Builder("PinotMyListSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
