/*
 * Holds the NGPSignupReturningAccountMode object type descriptor, created once with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertClosed {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupReturningAccountMode").build()
  }
}
