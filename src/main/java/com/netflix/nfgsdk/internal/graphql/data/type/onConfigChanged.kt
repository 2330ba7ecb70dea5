package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class onConfigChanged {
  public companion object {
    /**
     * Built once when the companion loads, so type always holds this same instance.
     */
    public val type: ObjectType = ObjectType.Builder("PinotEclipseExtraSmallSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
