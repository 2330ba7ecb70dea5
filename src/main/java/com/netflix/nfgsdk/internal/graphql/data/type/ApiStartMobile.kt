/*
 * Holds the NGPPlayer_GuestPlayerIsRegisteredMember object type descriptor, with no interfaces
 * declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerIsRegisteredMember").build()
  }
}
