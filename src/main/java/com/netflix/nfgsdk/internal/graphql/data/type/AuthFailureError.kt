package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema definition of the GraphQL interface `AlertDialogAction`.
 */
public class AuthFailureError {
  public companion object {
    /**
     * Declared with no parent interfaces; one instance is built and shared by every read of type.
     */
    public val type: InterfaceType = InterfaceType.Builder("AlertDialogAction").build()
  }
}
