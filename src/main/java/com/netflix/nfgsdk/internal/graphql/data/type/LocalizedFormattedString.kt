/*
 * Declares the LocalizedFormattedString interface type with no parent interfaces, together with
 * two argument definitions, format and locale, for use in compiled field selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

/**
 * Interface type for the `LocalizedFormattedString` GraphQL type.
 */
public class LocalizedFormattedString {
  public companion object {
    /**
     * Each definition is built from its argument name only, and no default value or other option
     * is set on the builder.
     */
    public val format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()

    public val locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale").build()

    public val type: InterfaceType =
        InterfaceType.Builder("LocalizedFormattedString").build()
  }
}
