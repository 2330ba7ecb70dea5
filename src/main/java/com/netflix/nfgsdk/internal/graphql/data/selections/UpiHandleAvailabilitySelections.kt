/*
 * Describes, as Apollo compiled selections, which fields are read from the response of the UPI
 * handle-availability query. The root field takes the handle variable and branches on __typename:
 * an available result reads a localized description, and an unavailable error reads an alert. Both
 * leaves reuse shared fragment selections rather than listing fields here, and selections()
 * returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AlertFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.TypedValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleAvailabilityOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections of UpiHandleAvailabilityQuery, field for field as in its document.
 */
object UpiHandleAvailabilitySelections {
  /**
   * The fragment matches when __typename is any of the nine listed types; a DlocString, for
   * example, reads the TypedValueSelections fields, while an unlisted type reads only __typename.
   */
  private val localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
            "OctoberSkyCountryName", "PulseLocalString"))
        .selections(TypedValueSelections.root()).build()
  )

  /**
   * The AlertFieldsSelections fields apply only when __typename is AlertDialog.
   */
  private val alert: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
        .selections(AlertFieldsSelections.selections).build()
  )

  /**
   * Each branch nests one field without notNull() inside its fragment, so a null
   * localizedDescription or alert leaves no sub-fields to read.
   */
  private val upiHandleAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleAvailable",
        possibleTypes = listOf("UPIHandleAvailable"))
        .selections(listOf(CompiledField.Builder(name = "localizedDescription",
            type = LocalizedString.type).selections(localizedDescription).build())).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError",
        possibleTypes = listOf("UPIHandleUnavailableError"))
        .selections(listOf(CompiledField.Builder(name = "alert", type = JSONException.type)
            .selections(alert).build())).build()
  )

  /**
   * The argument definition comes from Query.CompositeMetricsCollector() and its value from the
   * handle variable; with no notNull(), the whole outcome may be null.
   */
  private val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiHandleAvailability", type = UPIHandleAvailabilityOutcome.type)
        .arguments(listOf(CompiledArgument.Builder(Query.CompositeMetricsCollector())
            .value(CompiledVariable("handle")).build()))
        .selections(upiHandleAvailability).build()
  )

  fun selections(): List<CompiledSelection> = __root
}
