/*
 * Holds Apollo metadata for the schema object RevokePushConsentResponse, which passes no
 * interfaces to the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RevokePushConsentResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "RevokePushConsentResponse"
        )
                .build()
  }
}
