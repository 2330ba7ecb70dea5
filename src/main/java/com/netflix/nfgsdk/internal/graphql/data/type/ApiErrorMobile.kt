/*
 * Holds the NGPPlayer_GuestPlayerNotFound object type descriptor, built without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiErrorMobile {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerNotFound").build()
  }
}
