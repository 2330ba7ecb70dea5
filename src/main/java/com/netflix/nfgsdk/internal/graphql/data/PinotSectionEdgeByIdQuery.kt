/*
 * Describes a GraphQL query that fetches one Pinot section edge by id, along with a page of the
 * section's entities and two artwork settings. The constructor supplies the edge id, the entity
 * cursor and the image params. `cols` and `sectionVersion` are fixed per instance, but they still
 * act as query variables and take part in equals, hashCode and toString. SectionWriter writes the
 * variables, PinotSectionEdgeByIdResponseAdapter parses the response into Data, and rootField
 * binds the `pinotSectionEdgeById` selections to the Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SectionWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotSectionEdgeByIdSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams

/**
 * Not a data class: a data class would build equals, hashCode and toString from the four
 * constructor properties only, so the overrides below add `cols` and `sectionVersion` by hand.
 */
class PinotSectionEdgeByIdQuery(
  val entityCursor: String?,
  val sectionEdgeId: String,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams
) : Query<PinotSectionEdgeByIdQuery.Data> {
  data class Data(
    val pinotSectionEdgeById: PinotSectionEdgeById?
  ) : Query.Data

  /**
   * Pairs the concrete type name returned by the server with the parsed `...PinotSectionEdge`
   * fragment.
   */
  data class PinotSectionEdgeById(
    val __typename: String,
    val pinotSectionEdge: PinotSectionEdge
  )

  // Page size and section version are fixed for this query
  val cols: Int = 10

  /**
   * Always null here; null is a legal value for `$sectionVersion`, which the document declares
   * nullable and feeds to the carousel, gallery and list `entities` calls.
   */
  val sectionVersion: String? = null

  /**
   * Fixed operation id for this document; it does not vary with the variable values.
   */
  override fun id() = "bbaab931-af5f-48a1-ae10-db05d9cfc3ab"

  override fun document() = document

  override fun name() = "PinotSectionEdgeById"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Hands the whole query to SectionWriter, which can read `cols` and `sectionVersion` as well
    // as the constructor properties; `withDefaults` is not forwarded.
    SectionWriter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = PinotSectionEdgeByIdResponseAdapter.PinotSectionEdgeByIdAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
    )
    .selections(
        selections = PinotSectionEdgeByIdSelections.pinotSectionEdgeById
    )
    .build()

  /**
   * Compares all six properties, but `cols` and `sectionVersion` hold the same values in every
   * instance, so in practice two queries are equal exactly when their four constructor values
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionEdgeByIdQuery) return false

    if (cols != other.cols) return false
    if (entityCursor != other.entityCursor) return false
    if (sectionVersion != other.sectionVersion) return false
    if (sectionEdgeId != other.sectionEdgeId) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier mix seeded with `cols`, and a null cursor or version
    // contributes 0. For example, with cols 10 and both nullable values null, the first three
    // steps give 10, 310 and 9610 before sectionEdgeId is mixed in; Int arithmetic wraps on
    // overflow.
    var result = cols.hashCode()
    result = 31 * result + (entityCursor?.hashCode() ?: 0)
    result = 31 * result + (sectionVersion?.hashCode() ?: 0)
    result = 31 * result + sectionEdgeId.hashCode()
    result = 31 * result + imageParamsForBoxart.hashCode()
    result = 31 * result + imageParamsForAppIcon.hashCode()
    return result
  }

  /**
   * Lists the properties in the same order equals and hashCode use, so printed queries also show
   * the fixed page size and section version.
   */
  override fun toString(): String {
    return "PinotSectionEdgeByIdQuery(cols=$cols, entityCursor=$entityCursor, sectionVersion=$sectionVersion, sectionEdgeId=$sectionEdgeId, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"
  }

  companion object {
    /**
     * Query text with every fragment inlined. `$cols` and `$entityCursor` become `first` and
     * `after` on the carousel, gallery and list `entities` connections. `$imageParamsForBoxart`
     * feeds the box shot treatments' `verticalArtwork`, and `$imageParamsForAppIcon` feeds the app
     * icon treatment's `icon`.
     */
    val document: String =
        "query PinotSectionEdgeById(\$cols: Int!, \$entityCursor: String, \$sectionVersion: String, \$sectionEdgeId: ID!, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotSectionEdgeById(id: \$sectionEdgeId) { __typename ...PinotSectionEdge } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }"
  }
}
