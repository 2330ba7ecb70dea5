/*
 * Defines a union type descriptor with two members, built once when the companion initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SessionCanceled {
  companion object {
    val type: UnionType = UnionType(
            "NGPVendPlayerAuthorizationCodeOutcome",
            SessionTracked.type, NGPVendPlayerAuthorizationCodeError.type
        )
  }
}
