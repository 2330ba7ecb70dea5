/*
 * The companion holds the schema object type named AcquisitionLoginConfiguration, declared with no
 * interfaces, for typename matching.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * User login configuration.
 */
public class AcquisitionLoginConfiguration {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionLoginConfiguration").build()
  }
}
