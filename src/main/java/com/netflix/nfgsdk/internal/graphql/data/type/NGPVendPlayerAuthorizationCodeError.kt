/*
 * Declares the Apollo object type descriptor NGPVendPlayerAuthorizationCodeError, and it lists no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPVendPlayerAuthorizationCodeError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeError").build()
  }
}
