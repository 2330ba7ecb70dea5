package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema definition of the GraphQL interface `AlertDialogAction`.
 */
public class AuthFailureError {
  public companion object {
    /**
     * Declared with no parent interfaces; one instance is built and shared by type() and
     * Accessor.get().
     */
    val type: InterfaceType = InterfaceType.Builder("AlertDialogAction").build()

    public fun type(): InterfaceType = type

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): InterfaceType = AuthFailureError.type()
  }
}
