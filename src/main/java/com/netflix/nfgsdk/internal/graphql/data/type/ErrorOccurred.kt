package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type for the `NGPLinks_LinkNotFoundError` GraphQL type.
 */
public class ErrorOccurred {
  public companion object {
    /**
     * Listing Severed.type lets fragments on that interface match this type.
     */
    public val type: ObjectType =
        ObjectType.Builder("NGPLinks_LinkNotFoundError").interfaces(listOf(Severed.type)).build()
  }
}
