/*
 * Groups two integer values with a HawkinsIcon for a selection card, compared by value.
 */
package com.netflix.games.social.ui.selection

import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SelectionCardData(
  val textRes: Int,
  val desc: Int,
  val hawkinsIcon: HawkinsIcon
)
