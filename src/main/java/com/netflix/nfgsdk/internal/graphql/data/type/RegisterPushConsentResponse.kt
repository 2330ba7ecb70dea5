/*
 * Holds Apollo metadata for the schema object RegisterPushConsentResponse, which passes no
 * interfaces to the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RegisterPushConsentResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "RegisterPushConsentResponse"
        )
                .build()
  }
}
