/*
 * Builds, once, a compiled selection set for an object with four fields: a non-null string
 * consentKey, non-null booleans required and isPreChecked, and a nullable label. The label field
 * has its own nested selections: a non-null __typename, plus a fragment. That fragment applies
 * only when the runtime type is one of the nine listed types, and it takes its fields from
 * LocalizedValueSelections.root(). selections() returns the list built at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LocalizedValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean

object fragments {
   // Selections of the "label" field; must be built before the root selections that use it
   private val localizedSelections : List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "LocalizedString",
         possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(
         LocalizedValueSelections.root()
      ).build()
   )

   /**
    * Of these four fields, only label is nullable; each of the other three is wrapped in
    * notNull(). The fields appear in the compiled list in the order written here.
    */
   private val selections : List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "consentKey",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "required",
         type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "label",
         type = LocalizedString.type
      ).selections(
            localizedSelections
        ).build(),
      CompiledField.Builder(
         name = "isPreChecked",
         type = GraphQLBoolean.type.notNull()
      ).build()
   )

   /**
    * Returns the shared list, not a new copy.
    */
   fun selections() : List<CompiledSelection> = selections
}
