/*
 * Shared object descriptor NGPPlayerNotFoundError, registered as implementing the interface
 * descriptor taken from ErrorOutcome.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShouldEnablePlayerAttribution {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerNotFoundError").interfaces(listOf(ErrorOutcome.type)).build()
  }
}
