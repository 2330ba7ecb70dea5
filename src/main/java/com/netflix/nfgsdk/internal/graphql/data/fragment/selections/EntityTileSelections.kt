/*
 * Builds the static Apollo selection tree for an entity tile from three nullable branches: the
 * unified entity, the press action and the contextual artwork. Each branch selects __typename and
 * then inline fragments, so the fields under a fragment are read only when the returned type is
 * among its possible types. Inner lists are declared first and nested into the lists after them.
 * This order matters because object properties initialize top to bottom, and a list referenced
 * before its own initializer ran would be null. Selections owned by other objects, such as
 * SubGameLinkSelections and KeyUrlFields, are reused rather than copied here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTag
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.type.dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.type.getCommand
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/**
 * Compiled selections for an entity tile: its unified entity, press action and contextual artwork.
 */
public object EntityTileSelections {
    /**
     * Fields of each entry in a game's tags list; all three are nullable, so a tag with only an id
     * still fits this shape.
     */
    private val summaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type
          ).
          build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "isDisplayable",
            type = GraphQLBoolean.type
          ).
          build(),
      )

    /**
     * Fields read for a Game: gameId, detailsPageType and unifiedEntityId are declared non-null,
     * while title and tags may be null; tags is a nullable list whose items are read with
     * summaryFields.
     */
    private val gameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "gameId",
            type = GraphQLInt.type.notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "detailsPageType",
            type = dumpEvent.type.notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "unifiedEntityId",
            type = GraphQLID.type.notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "tags",
            type = EntityTag.type.list()
          ).selections(summaryFields)
          .build(),
      )

    /**
     * Two inline fragments share the Game condition, so for a Game the fields of gameFields and of
     * SubGameLinkSelections.getRoot() are both selected and merged; for any other unified entity
     * type only __typename is read.
     */
    private val gameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf(
              "Game"
            )
          ).selections(gameFields)
          .build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf(
              "Game"
            )
          ).selections(SubGameLinkSelections.getRoot())
          .build(),
      )

    /**
     * The PinotAction fragment lists every concrete action type it may match. A response
     * __typename outside this list gets only __typename, so a new action type must be added here
     * before its fields from ActionSelections.actionSelections are read.
     */
    private val pinotActionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
        CompiledFragment.Builder(
            typeCondition = "PinotAction",
            possibleTypes = listOf(
              "PinotPrePostPlayExitPlayerAction",
              "PinotEntityPlaybackAction",
              "PinotEntityAddToListAction",
              "PinotApplyDeltaAction",
              "PinotPageRefreshAction",
              "PinotPageUpdateAction",
              "PinotNavigateToMyListTabAction",
              "PinotNavigateToAppStoreAction",
              "PinotNavigateToAppStoreSheetAction",
              "PinotNavigateToNetflixAppAction",
              "PinotNavigateToDisplayPageAction",
              "PinotNavigateToEpisodesPageAction",
              "PinotNavigateToDeepLinkInsideAppAction",
              "PinotNavigateToFriendsAction",
              "PinotStartGameAction",
              "PinotResumeGameAction",
              "PinotGetMobileAppAction",
              "PinotNavigateToAchievementsAction",
              "PinotEntityAddToRemindersAction",
              "PinotScrollToSectionAction",
              "PinotExitPlayerAction",
              "PinotSendToMobileDeviceAction",
              "PinotEntityShareAction",
              "PinotNavigateToGameUpdateAction",
              "PinotNavigateToGamesPageAction",
              "PinotNavigateToCollectionAction",
              "PinotMessagingNavigateToHomepageAction",
              "PinotMessagingNavigateToCollectionAction",
              "AB71816_PinotScrollToEntityAction",
              "AB74220_PinotEntityThumbRatingAction",
              "AB74220_PinotPostPlayWatchCreditsAction",
              "PinotNavigateToVerticalVideoFeedAction"
            )
          ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.ActionSelections.actionSelections)
          .build(),
      )

    /**
     * Image fields come from KeyUrlFields.fields and apply only when __typename is Image.
     */
    private val imageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          ).
          build(),
        CompiledFragment.Builder(
            typeCondition = "Image",
            possibleTypes = listOf(
              "Image"
            )
          ).selections(KeyUrlFields.fields)
          .build(),
      )

    /**
     * The artwork field is aliased to icon, so its result sits under the icon key. Its argument
     * takes the operation variable imageParamsForAppIcon, which is resolved at execution time
     * rather than fixed here, so any operation using this fragment has to declare that variable.
     */
    private val artworkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "artwork",
            type = Image.type
          ).alias("icon")
          .arguments(listOf(
            CompiledArgument.Builder(
                PinotContextualArtwork.params
              ).value(CompiledVariable("imageParamsForAppIcon"))
              .build()
          ))
          .selections(imageSelections)
          .build(),
      )

    /**
     * Top-level fields of the fragment; each of the three is nullable, so a tile can come back
     * with any branch absent.
     */
    @JvmStatic
    public val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unifiedEntity",
            type = UnifiedEntity.type
          ).selections(gameSelections)
          .build(),
        CompiledField.Builder(
            name = "onPress",
            type = getCommand.type
          ).selections(pinotActionSelections)
          .build(),
        CompiledField.Builder(
            name = "contextualArtwork",
            type = PinotContextualArtwork.type
          ).selections(artworkSelections)
          .build(),
      )

}
