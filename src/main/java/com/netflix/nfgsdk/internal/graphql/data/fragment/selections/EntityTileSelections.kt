package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.ContextualArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotActionType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.TagType
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntityType

/**
 * Compiled selections for an entity tile: its unified entity, press action and contextual artwork.
 */
public object EntityTileSelections {
    /**
     * Tag summary read under "tags". All three fields are nullable, so a tag may arrive with any
     * of them absent. The "tags" list is nullable as well.
     */
    private val summaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IntType.type()
          ).
          build(),
        CompiledField.Builder(
            name = "displayName",
            type = StringType.type()
          ).
          build(),
        CompiledField.Builder(
            name = "isDisplayable",
            type = BooleanType.type()
          ).
          build(),
      )

    /**
     * Read only when the unified entity is a Game. gameId, detailsPageType and unifiedEntityId are
     * non-null, so a Game response missing any of them cannot be read as null. title is nullable.
     */
    private val gameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "gameId",
            type = IntType.type().notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "detailsPageType",
            type = DetailsPageType.type().notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "unifiedEntityId",
            type = IdType.type().notNull()
          ).
          build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.type()
          ).
          build(),
        CompiledField.Builder(
            name = "tags",
            type = TagType.type().list()
          ).selections(summaryFields)
          .build(),
      )

    /**
     * __typename is selected first so the parser can tell whether the entity is a Game. For any
     * other type both fragments are skipped and only the type name is kept. Both fragments share
     * the Game condition, so their fields merge into one object.
     */
    private val gameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type().notNull()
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
          ).selections(GameEntitySelections.fields)
          .build(),
      )

    /**
     * The PinotAction fragment applies only when __typename is one of the listed concrete types.
     * An action type the server returns that is absent from this list gets only its type name, not
     * the PinotActionSelections fields.
     */
    private val pinotActionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type().notNull()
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
          ).selections(PinotActionSelections.fields)
          .build(),
      )

    /**
     * Image fields apply only when the artwork's __typename is "Image". Otherwise only the type
     * name is read.
     */
    private val imageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type().notNull()
          ).
          build(),
        CompiledFragment.Builder(
            typeCondition = "Image",
            possibleTypes = listOf(
              "Image"
            )
          ).selections(ImageSelections.fields)
          .build(),
      )

    /**
     * The artwork field is exposed under the alias "icon", so its response key is "icon", not
     * "artwork". Its argument is the imageParamsForAppIcon variable, which every operation that
     * includes this fragment must declare.
     */
    private val artworkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "artwork",
            type = ArtworkType.type()
          ).alias("icon")
          .arguments(listOf(
            CompiledArgument.Builder(
                ContextualArtworkType.artworkArgument()
              ).value(CompiledVariable("imageParamsForAppIcon"))
              .build()
          ))
          .selections(imageSelections)
          .build(),
      )

    /**
     * All three top-level fields are nullable, so a tile may lack its entity, its press action or
     * its artwork independently of the others.
     */
    @JvmStatic
    public val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unifiedEntity",
            type = UnifiedEntityType.type()
          ).selections(gameSelections)
          .build(),
        CompiledField.Builder(
            name = "onPress",
            type = PinotActionType.type()
          ).selections(pinotActionSelections)
          .build(),
        CompiledField.Builder(
            name = "contextualArtwork",
            type = ContextualArtworkType.type()
          ).selections(artworkSelections)
          .build(),
      )

}
