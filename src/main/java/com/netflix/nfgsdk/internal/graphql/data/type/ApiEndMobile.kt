/*
 * Holds the NGPPlayer_ProfileIcon object type descriptor, built without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEndMobile {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIcon").build()
  }
}
