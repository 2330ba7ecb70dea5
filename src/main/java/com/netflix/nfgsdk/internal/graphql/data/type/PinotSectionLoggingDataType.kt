package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotSectionLoggingDataType {
  public companion object {
    /**
     * Declares no interfaces; the instance is built once at companion load.
     */
    private val typeInfo: ObjectType = ObjectType.Builder("PinotSectionLoggingData").build()

    public fun objectType(): ObjectType = typeInfo

    public fun type(): ObjectType = objectType()
  }
}
