/*
 * Builds the object type UPIHandleConfiguration, which implements Navigate, the same interface
 * PinotZeroItemsSection declares, and is one member of the UPIHandleConfigurationOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class UPIHandleConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleConfiguration").interfaces(listOf<InterfaceType>(
        Navigate.type)).build()
  }
}
