/*
 * Defines a union type descriptor whose three members are the object types of the three listed
 * classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ServePlayerAutoGenHandle {
  companion object {
    val type: UnionType = UnionType(
            "NGPPublicUserOutcome",
            PlayerAccessGuestTransfer.type, SavePlayerHandleEnd.type, RequestPlayerAccessEnd.type
        )
  }
}
