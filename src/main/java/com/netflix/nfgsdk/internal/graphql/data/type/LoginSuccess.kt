/*
 * Exposes one Apollo object type descriptor, named LoginSuccess, from the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LoginSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("LoginSuccess").build()
  }
}
