/*
 * Exposes the ObjectType descriptor for PinotSectionLoggingData, a schema object type that
 * declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotSectionLoggingDataType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotSectionLoggingData").build()
  }
}
