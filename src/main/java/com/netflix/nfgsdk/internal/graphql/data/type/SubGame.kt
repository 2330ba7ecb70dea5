package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SubGame {
  public companion object {
    /**
     * Object descriptor for SubGame with no interfaces, built once per class load.
     */
    private val typeValue: ObjectType = ObjectType.Builder("SubGame").build()

    public val type: ObjectType get() = typeValue
  }
}
