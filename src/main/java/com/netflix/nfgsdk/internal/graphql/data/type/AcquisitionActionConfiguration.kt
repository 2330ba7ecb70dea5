/*
 * The companion holds the schema object type named AcquisitionActionConfiguration, declared with
 * no interfaces, for typename matching.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Action configuration.
 */
public class AcquisitionActionConfiguration {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionActionConfiguration").build()
  }
}
