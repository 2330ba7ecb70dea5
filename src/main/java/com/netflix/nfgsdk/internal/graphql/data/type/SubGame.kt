/*
 * Exposes a single cached GraphQL object descriptor named SubGame through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SubGame {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SubGame").build()
  }
}
