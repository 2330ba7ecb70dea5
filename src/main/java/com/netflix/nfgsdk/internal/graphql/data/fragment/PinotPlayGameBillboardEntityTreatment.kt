/*
 * Fragment data for a play-game billboard, with optional text, impression token and buttons, each
 * wrapping a PinotButton fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotPlayGameBillboardEntityTreatment(
  val displayString: String?,
  val loggingData: LoggingData?,
  val buttons: List<Button>?,
) : Fragment.Data {
  data class LoggingData(
    val impressionToken: String?,
  )

  data class Button(
    val __typename: String,
    val pinotButton: PinotButton,
  )
}
