/*
 * Describes tracking session data: an id with an optional expiry, version, session id and display
 * text, plus tracking info whose request id is always fetched and whose game ids are fetched for
 * only one concrete tracking info type. The lists nest from gameSelections up to
 * trackingSelections, which is the one list selections() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.TrackingInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

object TrackingSessionSelections {
  /**
   * Both ids are nullable GraphQLID values, so a page tracking info may omit either game
   * identifier.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "gameId",
        type = GraphQLID.type
      )
      .build(),
    CompiledField.Builder(
        name = "gameUnifiedEntityId",
        type = GraphQLID.type
      )
      .build()
  )

  /**
   * __typename lets the parser tell whether trackingInfo is a PinotGamesSdkPageTrackingInfo; for
   * any other type only __typename and requestId are read, and the game ids stay absent.
   */
  private val requestSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "requestId",
        type = GraphQLID.type.notNull()
      )
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "PinotGamesSdkPageTrackingInfo",
        possibleTypes = listOf("PinotGamesSdkPageTrackingInfo")
      )
      .selections(gameSelections)
      .build()
  )

  /**
   * expires is aliased as expiresTime, so the response holds the DateTime value under the key
   * expiresTime while the schema field stays expires; id is the only non-null field at this level.
   */
  private val trackingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "expires",
        type = DateTime.type
      )
      .alias("expiresTime")
      .build(),
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "version",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "sessionId",
        type = GraphQLID.type
      )
      .build(),
    CompiledField.Builder(
        name = "displayString",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "trackingInfo",
        type = TrackingInfo.type
      )
      .selections(requestSelections)
      .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = trackingSelections
}
