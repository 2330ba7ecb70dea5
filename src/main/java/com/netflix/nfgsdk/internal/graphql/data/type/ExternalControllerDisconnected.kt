/*
 * Exposes the ObjectType descriptor for the GraphQL object NGPProfileSwitchFailure, declared
 * without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExternalControllerDisconnected {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPProfileSwitchFailure").build()
  }
}
