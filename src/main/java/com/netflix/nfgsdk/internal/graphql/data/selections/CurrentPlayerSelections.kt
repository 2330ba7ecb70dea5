/*
 * Builds three Apollo selection trees, each rooted at the nullable ngpCurrentPlayer field. The
 * blocks and friendships trees go through an NGPCurrentPlayer inline fragment into a non-null list
 * whose entries each carry a player. The privacy tree reads its settings directly, with no
 * fragments. Player data comes from PlayerFieldsSelections, and for friends also from
 * PresenceSelections. Each tree is built from private lists and exposed by one public member.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections under ngpCurrentPlayer for three queries: the blocks list (currentPlayerFields), the
 * friendships list (currentPlayerSelections()) and the privacy settings (selections). Declaration
 * order matters: each list must precede the list that references it, or it is still null when that
 * list is built.
 */
object CurrentPlayerSelections {
  /**
   * Each blocked player's __typename is read so the NGPPlayer fragment, which carries the shared
   * player fields, is applied only when the response reports that type.
   */
  private val blockedPlayerFragments: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer"),
      ).selections(
        selections = PlayerFieldsSelections.selections
      ).build()
  )

  /**
   * One entry of the blocks list: a non-null createdAt timestamp and a non-null player whose
   * fields come from blockedPlayerFragments.
   */
  private val blockSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "createdAt",
        type = DateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "player",
        type = NGPPlayer.type.notNull()
      ).selections(
        selections = blockedPlayerFragments
      ).build()
  )

  /**
   * blocks is typed as a non-null list of non-null items, so neither the list nor any entry may be
   * null in a response. id is the current player's non-null ID.
   */
  private val blocksFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "blocks",
        type = SocialListBlocksStart.type.notNull().list().notNull()
      ).selections(
        selections = blockSelections
      ).build()
  )

  /**
   * Fields in blocksFields apply only when __typename is "NGPCurrentPlayer".
   */
  private val blocksCurrentPlayerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPCurrentPlayer",
        possibleTypes = listOf("NGPCurrentPlayer"),
      ).selections(
        selections = blocksFields
      ).build()
  )

  /**
   * Root of the blocks query. ngpCurrentPlayer itself is nullable, so a response may carry null
   * here instead of the blocks tree.
   */
  @JvmStatic
  val currentPlayerFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpCurrentPlayer",
        type = NGPCurrentPlayer.type
      ).selections(
        selections = blocksCurrentPlayerSelections
      ).build()
  )

    /**
     * Shared __typename selection that friendsCurrentPlayerFragment places ahead of its
     * NGPCurrentPlayer fragment.
     */
    private val friendsTypenameField: CompiledSelection = CompiledField.Builder(name = "__typename", type  = GraphQLString.type.notNull()).build()

    /**
     * Both NGPPlayer fragments share one condition, so for an NGPPlayer the response is read for
     * the PlayerFieldsSelections fields and the PresenceSelections presence fields together.
     */
    private val friendPlayerFragments: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type  = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "NGPPlayer", possibleTypes = listOf("NGPPlayer")).selections(selections = PlayerFieldsSelections.selections).build(),
        CompiledFragment.Builder(typeCondition = "NGPPlayer", possibleTypes = listOf("NGPPlayer")).selections(selections = PresenceSelections.presence).build(),
    )

    /**
     * readAt is nullable, unlike createdAt and player, so a friendship entry may come back without
     * it.
     */
    private val friendshipFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "createdAt", type  = DateTime.type.notNull()).build(),
        CompiledField.Builder(name = "readAt", type  = DateTime.type).build(),
        CompiledField.Builder(name = "player", type  = NGPPlayer.type.notNull()).selections(selections = friendPlayerFragments).build(),
    )

    /**
     * friendships is a non-null list of non-null entries, in the same shape as blocks in
     * blocksFields. The friendship fields themselves differ.
     */
    private val friendsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type  = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "friendships", type  = EngagementState.type.notNull().list().notNull()).selections(selections = friendshipFields).build(),
    )

    private val friendsCurrentPlayerFragment: List<CompiledSelection> = listOf(
        friendsTypenameField,
        CompiledFragment.Builder(typeCondition = "NGPCurrentPlayer", possibleTypes = listOf("NGPCurrentPlayer")).selections(selections = friendsFields).build(),
    )

    /**
     * Root of the friendships query. It wraps friendsCurrentPlayerFragment the same way
     * currentPlayerFields wraps the blocks tree, and it is nullable at the top.
     */
    private val friendsCurrentPlayerField: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "ngpCurrentPlayer", type  = NGPCurrentPlayer.type).selections(selections = friendsCurrentPlayerFragment).build(),
    )

    /**
     * Returns the friendships tree built at object initialization, so every call gives back the
     * same list instance.
     */
    @JvmStatic
    fun currentPlayerSelections(): List<CompiledSelection> {
        return friendsCurrentPlayerField
    }

  /**
   * Each setting carries a non-null id and scope. No __typename is selected anywhere in the
   * privacy tree, since it uses no fragments.
   */
  private val settingIdScopeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scope",
      type = SocialRemoveFriendStart.type.notNull()
    ).build()
  )

  /**
   * Both the settings list and its entries are nullable, unlike the blocks and friendships lists.
   */
  private val settingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settings",
      type = SocialPresentActionSheetStart.type.list()
    ).selections(
      selections = settingIdScopeSelections
    ).build()
  )

  /**
   * privacySettings is non-null whenever ngpCurrentPlayer is present in the response.
   */
  private val privacySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "privacySettings",
      type = SocialPresenceUpdated.type.notNull()
    ).selections(
      selections = settingsSelections
    ).build()
  )

  private val privacyRootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = NGPCurrentPlayer.type
    ).selections(
      selections = privacySelections
    ).build()
  )

  /**
   * Public name for the privacy tree. It holds the same list as privacyRootSelections.
   */
  public val selections: List<CompiledSelection> = privacyRootSelections
}
