/*
 * Holds one ObjectType for a GraphQL object that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PrePostPlayCountdownButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()
  }
}
