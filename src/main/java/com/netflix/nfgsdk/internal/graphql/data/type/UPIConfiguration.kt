/*
 * Declares the Apollo object type UPIConfiguration, one member of UPIConfigurationOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIConfiguration").build()
  }
}
