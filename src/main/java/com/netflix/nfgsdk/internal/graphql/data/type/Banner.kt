package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * The type of the banner { artwork(params:) } field of PinotMultiHeadlineSectionTreatment, under
 * the name its selections import.
 */
public class Banner {
  public companion object {
    public val artworkArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public val type: ObjectType = ObjectType.Builder("Banner").build()
  }
}
