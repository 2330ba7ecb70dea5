/*
 * Compiled selection tree for revokePushConsent: the non-null root takes one object argument,
 * selects infos as a list, and reads success on each item. Lists are declared innermost first
 * because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.PushDeviceInfoOutput
import com.netflix.nfgsdk.internal.graphql.data.type.RevokePushConsentResponse
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean

/** Compiled selections of the revokePushConsent field. */
object RevokePushConsent {

  private val successSelections = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    )
      .build()
  )
  /**
   * list() without notNull() makes both the list and its items nullable.
   */
  private val infosSelections = listOf(
    CompiledField.Builder(
      name = "infos",
      type = PushDeviceInfoOutput.type.list()
    )
      .selections(successSelections)
      .build()
  )
  /**
   * Only token comes from a variable, pushDeviceToken; osType is the fixed literal ANDROID, so
   * every use of this selection sends that value.
   */
  private val revokePushConsentSelections = listOf(
    CompiledField.Builder(
      name = "revokePushConsent",
      type = RevokePushConsentResponse.type.notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Mutation.revokeArgument
          ).value(
          mapOf("token" to CompiledVariable("pushDeviceToken"),
            "osType" to "ANDROID")
        )
            .build()
        )
      )
      .selections(infosSelections)
      .build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = revokePushConsentSelections
}
