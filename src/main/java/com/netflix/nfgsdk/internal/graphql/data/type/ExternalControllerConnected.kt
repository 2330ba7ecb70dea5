/*
 * Exposes the ObjectType descriptor for the GraphQL object NGPPresence_App, declared without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExternalControllerConnected {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPPresence_App").build()
  }
}
