/*
 * Exposes one GraphQL object type descriptor, built once in the companion and declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NavigationLevel {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSocial_Evidence").build()
  }
}
