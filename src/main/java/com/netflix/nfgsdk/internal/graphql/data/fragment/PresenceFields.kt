/*
 * Holds the presence fragment's data: an optional presence with a status, an `activeAt` value and
 * an optional app whose game always has a gameId.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

data class PresenceFields(
  val presence: Presence?,
) : Fragment.Data {
  data class Presence(
    val status: FetchPlayerAutoGenHandlesError?,
    val app: App?,
    val activeAt: Any?,
  )

  data class App(
    val game: Game?,
  )

  data class Game(
    val gameId: Int,
    val title: String?,
  )
}
