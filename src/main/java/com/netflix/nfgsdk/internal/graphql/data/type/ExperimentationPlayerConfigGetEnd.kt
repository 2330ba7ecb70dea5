/*
 * Exposes the ObjectType descriptor for the GraphQL object NGPPlayer_SavePreferredLanguageError,
 * declared without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExperimentationPlayerConfigGetEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPPlayer_SavePreferredLanguageError").build()
  }
}
