/*
 * Gives the compiled response shape of the query that fetches the current game's notification
 * configuration. No field takes arguments, so the query needs no variables and its cached fields
 * are keyed by name alone. Reading goes from the root to the configuration, then to a
 * firebaseConfig outcome chosen by __typename: either the config with its client and project info,
 * or a not-found error. Lists are declared before the lists that use them, because object
 * properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStop
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set of the NotificationsConfiguration query, field for field as its document
 * selects them.
 */
object NotificationsConfigurationQuerySelections {
  /**
   * All three values are non-null strings.
   */
  private val clientInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "currentApiKey", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "mobileSdkAppId", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "androidPackageName", type = GraphQLString.type.notNull()).build()
  )

  /**
   * Both project values are non-null strings.
   */
  private val projectInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "projectId", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "projectNumber", type = GraphQLString.type.notNull()).build()
  )

  /**
   * Both objects are non-null, so a config result must carry clientInfo and projectInfo with all
   * their fields.
   */
  private val firebaseConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "clientInfo", type = GameplayStop.type.notNull())
      .selections(clientInfoSelections).build(),
    CompiledField.Builder(name = "projectInfo", type = LeaderboardEventCompleted.type.notNull())
      .selections(projectInfoSelections).build()
  )

  /**
   * The not-found branch reads only message.
   */
  private val notFoundErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()
  )

  /**
   * An outcome of any type other than these two carries only __typename.
   */
  private val firebaseConfigOutcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPMessaging_FirebaseConfig",
      possibleTypes = listOf("NGPMessaging_FirebaseConfig")
    ).selections(firebaseConfigSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPMessaging_FirebaseConfigNotFoundError",
      possibleTypes = listOf("NGPMessaging_FirebaseConfigNotFoundError")
    ).selections(notFoundErrorSelections).build()
  )

  /**
   * firebaseConfig is nullable, so the configuration can come back with no outcome at all.
   */
  private val configurationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "firebaseConfig", type = PlayerStateEvent.type)
      .selections(firebaseConfigOutcomeSelections).build()
  )

  /**
   * The root field is nullable too, so callers must handle null at either level.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpCurrentGameNotificationsConfiguration", type = GetPlayerIdentitiesResponse.type)
      .selections(configurationSelections).build()
  )
}
