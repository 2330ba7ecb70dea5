/*
 * Holds Apollo metadata for the schema object PushDeviceInfoOutput, which passes no interfaces to
 * the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushDeviceInfoOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "PushDeviceInfoOutput"
        )
                .build()
  }
}
