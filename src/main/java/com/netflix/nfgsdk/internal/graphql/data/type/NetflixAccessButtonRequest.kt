/*
 * Builds one GraphQL object type descriptor declared to implement the interface held by
 * ErrorOutcome.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixAccessButtonRequest {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPProgress_SlotConflictError").interfaces(listOf(
        ErrorOutcome.type,
    )).build()
  }
}
