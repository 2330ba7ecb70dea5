/*
 * Holds the NGPSignupRegistrationMode object type descriptor, created once, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertPresented {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupRegistrationMode").build()
  }
}
