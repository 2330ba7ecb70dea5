/*
 * Describes PinotSectionListPage as a GraphQL interface type rather than an object type. It also
 * defines the argument definitions pageVersion, first and after, each created by name with no
 * other settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class PinotSectionListPage {
  companion object {
    public val pageVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageVersion")
    .build()

    public val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first")
    .build()

    public val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after")
    .build()

    public val type: InterfaceType = InterfaceType.Builder("PinotSectionListPage")
    .build()
  }
}
