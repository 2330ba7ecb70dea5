/*
 * Builds the static Apollo selection tree for a game's detail view: plain scalars such as
 * orientation, version and releaseYear, objects with their own sub-selections, and two aliased
 * reads of the same artworks field. Some fields carry fixed argument values set here, so every
 * query that spreads this fragment sends the same ODP values and artwork sizes. Similar games
 * reuse selection sets from GameSelections and ArtworkSelections. The private lists must stay
 * above fields, since object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ArtworkSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GameDeveloper
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayFeatures
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.Logger
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDao
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt

/**
 * Compiled selections for a game's details: synopsis, features, artworks and similar games.
 */
public object GameDetailsSelections {
    /**
     * Sub-selection of contextualSynopsis; both text and evidenceKey may be null.
     */
    private val contextualSynopsisFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "evidenceKey",
            type = GraphQLString.type
          ).
          build(),
      )

    /**
     * Sub-selection of taglineMessage, holding only the nullable tagline string.
     */
    private val taglineFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "tagline",
            type = GraphQLString.type
          ).
          build(),
      )

    /**
     * Sub-selection of developer; only the name is read.
     */
    private val developerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
          ).
          build(),
      )

    /**
     * Sub-selection of features. modes is a nullable list of non-null strings, so an absent list
     * is allowed but a null entry inside it is not. The player counts are nullable ints, and the
     * two flags are typed as strings rather than booleans.
     */
    private val featureFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "modes",
            type = GraphQLString.type.notNull().list()
          ).
          build(),
        CompiledField.Builder(
            name = "maximumPlayers",
            type = GraphQLInt.type
          ).
          build(),
        CompiledField.Builder(
            name = "minimumPlayers",
            type = GraphQLInt.type
          ).
          build(),
        CompiledField.Builder(
            name = "requiresConnectivity",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "hasControllerSupport",
            type = GraphQLString.type
          ).
          build(),
      )

    /**
     * Key and url read for each horizontal artwork entry.
     */
    private val keyUrlFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
          ).
          build(),
      )

    /**
     * The same key and url fields, read for each vertical artwork entry.
     */
    private val imageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
          ).
          build(),
      )

    /**
     * Selected for each similar game: __typename, then two inline fragments on Game whose
     * selections merge, one from GameSelections.selections() and one from
     * ArtworkSelections.selections.
     */
    private val gameFragments: List<CompiledSelection> = listOf(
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
          ).selections(GameSelections.selections())
          .build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf(
              "Game"
            )
          ).selections(ArtworkSelections.selections)
          .build(),
      )

    /**
     * Public selection set of this fragment. Arguments here are literal maps fixed in the tree
     * rather than operation variables, so editing one changes every query that spreads the
     * fragment: contextualSynopsis sends textEvidenceUiContext ODP, and taglineMessage sends
     * typedUiContext ODP. The two artworks entries differ only in alias, artworkType and width:
     * 450 for GAME_ART_HORIZONTAL and 608 for GAME_ART_VERTICAL, each asking for WEBP with the
     * list WEBP then JPG. GraphQL does not allow one response key with conflicting arguments, so
     * without the aliases the two reads would conflict. similarGames is a nullable list whose
     * entries may also be null.
     */
    @JvmStatic
    public val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contextualSynopsis",
            type = Logger.type
          ).arguments(listOf(
            CompiledArgument.Builder(
                Game.putMetric()
              ).value(mapOf<String, String>(
                  "textEvidenceUiContext" to "ODP"
                ))
              .build()
          ))
          .selections(contextualSynopsisFields)
          .build(),
        CompiledField.Builder(
            name = "orientation",
            type = Orientation.type
          ).
          build(),
        CompiledField.Builder(
            name = "deviceCompatibility",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "supportedLanguages",
            type = GraphQLString.type.notNull().list()
          ).
          build(),
        CompiledField.Builder(
            name = "version",
            type = GraphQLString.type
          ).
          build(),
        CompiledField.Builder(
            name = "releaseYear",
            type = GraphQLInt.type
          ).
          build(),
        CompiledField.Builder(
            name = "taglineMessage",
            type = SocialDao.type
          ).arguments(listOf(
            CompiledArgument.Builder(
                Game.CompositeMetrics()
              ).value(mapOf<String, String>(
                  "typedUiContext" to "ODP"
                ))
              .build()
          ))
          .selections(taglineFields)
          .build(),
        CompiledField.Builder(
            name = "developer",
            type = GameDeveloper.type
          ).selections(developerFields)
          .build(),
        CompiledField.Builder(
            name = "features",
            type = GamePlayFeatures.type
          ).selections(featureFields)
          .build(),
        CompiledField.Builder(
            name = "artworks",
            type = Image.type.notNull().list()
          ).alias("horizontalArtworks")
          .arguments(listOf(
            CompiledArgument.Builder(
                Game.diff()
              ).value(mapOf<String, Any?>(
                  "artworkType" to "GAME_ART_HORIZONTAL",
                  "format" to "WEBP",
                  "formats" to listOf<String>(
                    "WEBP",
                    "JPG"
                  ),
                  "dimension" to mapOf<String, Any?>(
                    "width" to 450,
                    "matchStrategy" to "CLOSEST",
                    "scaleStrategy" to "DEFAULT"
                  )
                ))
              .build()
          ))
          .selections(keyUrlFields)
          .build(),
        CompiledField.Builder(
            name = "artworks",
            type = Image.type.notNull().list()
          ).alias("verticalArtworks")
          .arguments(listOf(
            CompiledArgument.Builder(
                Game.diff()
              ).value(mapOf<String, Any?>(
                  "artworkType" to "GAME_ART_VERTICAL",
                  "format" to "WEBP",
                  "formats" to listOf<String>(
                    "WEBP",
                    "JPG"
                  ),
                  "dimension" to mapOf<String, Any?>(
                    "width" to 608,
                    "matchStrategy" to "CLOSEST",
                    "scaleStrategy" to "DEFAULT"
                  )
                ))
              .build()
          ))
          .selections(imageFields)
          .build(),
        CompiledField.Builder(
            name = "similarGames",
            type = Game.type.list()
          ).selections(gameFragments)
          .build(),
      )

}
