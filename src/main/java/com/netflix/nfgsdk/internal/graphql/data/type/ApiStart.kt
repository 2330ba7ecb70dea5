/*
 * Holds the NGPLinks_GeneratedLink object type descriptor, built without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStart {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_GeneratedLink").build()
  }
}
