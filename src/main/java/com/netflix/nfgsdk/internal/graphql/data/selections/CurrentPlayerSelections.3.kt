package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerSetting
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPrivacySettings
import com.netflix.nfgsdk.internal.graphql.data.type.NGPScope

/**
 * Response shape for the current player's privacy settings, built from the leaves up.
 */
object CurrentPlayerSelections {
  private val settingIdScopeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scope",
      type = NGPScope.type.notNull()
    ).build()
  )

  /**
   * Both the settings list and its entries are nullable. Inside an entry that is present, id and
   * scope are non-null.
   */
  private val settingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settings",
      type = NGPPlayerSetting.type.list()
    ).selections(
      selections = settingIdScopeSelections
    ).build()
  )

  /**
   * privacySettings is non-null under a player, so a player returned without it fails to parse.
   */
  private val privacySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "privacySettings",
      type = NGPPrivacySettings.type.notNull()
    ).selections(
      selections = settingsSelections
    ).build()
  )

  /**
   * The root is nullable. With no current player, the result is null and no settings are read.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = NGPCurrentPlayer.type
    ).selections(
      selections = privacySelections
    ).build()
  )

  public val selections: List<CompiledSelection> = rootSelections
}
