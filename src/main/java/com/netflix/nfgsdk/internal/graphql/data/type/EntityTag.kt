/*
 * Schema descriptor for the EntityTag object type, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EntityTag {
  companion object {
    val type: ObjectType = ObjectType.Builder("EntityTag").build()
  }
}
