/*
 * Holds the parsed AnyAction fragment as plain data, with no parsing logic of its own. Each
 * type-specific member wraps a non-null id.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data of AnyAction on PinotAction: the on* field of the action's type is set, the
 * others are null.
 */
data class AnyAction(
  val typename: String,
  val onPinotStartGameAction: OnPinotStartGameAction?,
  val onPinotResumeGameAction: OnPinotResumeGameAction?,
  val onPinotNavigateToAchievementsAction: OnPinotNavigateToAchievementsAction?,
  val onPinotNavigateToAppStoreAction: OnPinotNavigateToAppStoreAction?,
  val onPinotNavigateToNetflixAppAction: OnPinotNavigateToNetflixAppAction?,
  val onPinotNavigateToDisplayPageAction: OnPinotNavigateToDisplayPageAction?,
) : Fragment.Data {
  data class OnPinotStartGameAction(val id: String)

  data class OnPinotResumeGameAction(val id: String)

  data class OnPinotNavigateToAchievementsAction(val id: String)

  /**
   * This is the only variant with a second field. Its packageName may be null, while its id may
   * not.
   */
  data class OnPinotNavigateToAppStoreAction(val id: String, val packageName: String?)

  data class OnPinotNavigateToNetflixAppAction(val id: String)

  data class OnPinotNavigateToDisplayPageAction(val id: String)
}
