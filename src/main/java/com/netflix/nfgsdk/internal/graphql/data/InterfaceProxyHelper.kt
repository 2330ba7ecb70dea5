/*
 * Defines an Apollo GraphQL query that fetches a paged home page of sections plus a fixed list of
 * global assets, together with the typed result classes the response is read into. The caller
 * supplies the request options, a row cursor and two artwork parameter sets. The row and column
 * page sizes are set to 10 in init, and the entity cursor, page version and section version stay
 * null. Apollo writes the variables through SectionPageVariablesAdapter, sends the document or its
 * id, then parses the reply with InterfaceProxyHelper_ResponseAdapter into Data, whose home page
 * carries a PinotSectionListPage fragment. Every nested result class implements value equality by
 * hand.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.InterfaceProxyHelper_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SectionPageVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.selections.GamesSdkHomePageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput

/**
 * Each instance describes one request, and all nine query variables take part in equals, hashCode
 * and toString.
 */
class InterfaceProxyHelper(
  val options: PinotGamesSdkHomeRequestOptionsInput?,
  val rowCursor: String?,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams,
) : Query<InterfaceProxyHelper.Data> {
  /**
   * Bound to $rows, which is the first: argument of sections(). Because init fixes it at 10, a
   * request asks for at most 10 sections after rowCursor.
   */
  val rows: Int

  /**
   * Bound to $cols, the first: argument on entities in carousel, gallery and list sections. It is
   * also fixed at 10 by init.
   */
  val cols: Int

  /**
   * Bound to after: on section entities. Since it is never set, each section's entities start from
   * their first item on every request.
   */
  val entityCursor: String? = null

  /**
   * Passed to sections() as pageVersion. It is never assigned, so it stays null.
   */
  val pageVersion: String? = null

  /**
   * Passed to each entities() call as sectionVersion, and it likewise stays null.
   */
  val sectionVersion: String? = null

  /**
   * An opaque operation id that Apollo can send instead of the document text when persisted
   * queries are used.
   */
  override fun id(): String = "39f627e4-a1b4-4a1f-b1ca-1d0eae7a28eb"

  /**
   * Returns the companion's single copy of the full query text with all its fragments.
   */
  override fun document(): String = Companion.document()

  /**
   * The operation name, matching the name that follows query in the document text.
   */
  override fun name(): String = "pinotGamesSdkMenuPageNew"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Delegates all variable writing to the adapter, which reads the values from this instance's
    // properties.
    SectionPageVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so it reads the response's top-level JSON object into Data and
   * its nested types.
   */
  override fun adapter(): Adapter<Data> = InterfaceProxyHelper_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root field is named data and typed as the schema's Query type, matching the top-level
    // response object.
    val builder = CompiledField.Builder( name = "data", type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
    // A precomputed selection tree that mirrors the document, so the field structure is available
    // without parsing the query string.
    val selections = GamesSdkHomePageSelections.selections
    return builder.selections(selections).build()
  }

  /**
   * rows and cols are always 10 and the three cursor and version fields are always null, so in
   * practice only options, rowCursor and the two artwork params can make instances differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InterfaceProxyHelper) return false
    if (options != other.options) return false
    if (rows != other.rows) return false
    if (cols != other.cols) return false
    if (rowCursor != other.rowCursor) return false
    if (entityCursor != other.entityCursor) return false
    if (pageVersion != other.pageVersion) return false
    if (sectionVersion != other.sectionVersion) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  override fun hashCode(): Int {
    // Kotlin's Any?.hashCode() returns 0 for null, so a null options hashes without throwing.
    var result = options.hashCode()
    result = result * 31 + rows.hashCode()
    result = result * 31 + cols.hashCode()
    // A null rowCursor also contributes 0. For example, with null options and null rowCursor the
    // running value goes 0, then 10, then 320, then 9920 before the artwork params are mixed in.
    result = result * 31 + (rowCursor.hashCode() ?: 0)
    // 923521 = 31^4: the always-null entityCursor, pageVersion and sectionVersion add nothing
    result = result * 923521 + imageParamsForBoxart.hashCode()
    result = result * 31 + imageParamsForAppIcon.hashCode()
    return result
  }

  /**
   * The text is labelled with the query's operation-style name rather than the class name, so logs
   * show PinotGamesSdkMenuPageNewQuery.
   */
  override fun toString(): String =
      "PinotGamesSdkMenuPageNewQuery(options=$options, rows=$rows, cols=$cols, rowCursor=$rowCursor, entityCursor=$entityCursor, pageVersion=$pageVersion, sectionVersion=$sectionVersion, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"

  /**
   * Query Object
   */
  class Data(
    val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
    val globalAssets: List<GlobalAsset>?
  ) : Query.Data {
    /**
     * Two results are equal when both the page and the asset list are equal. List equality
     * compares elements in order using GlobalAsset.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (pinotGamesSdkHomePage != other.pinotGamesSdkHomePage) return false
      if (globalAssets != other.globalAssets) return false
      return true
    }

    override fun hashCode(): Int {
      // A null page hashes to 0 through Any?.hashCode().
      var result = pinotGamesSdkHomePage.hashCode()
      result = result * 31 + (globalAssets.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Data(pinotGamesSdkHomePage=$pinotGamesSdkHomePage, globalAssets=$globalAssets)"
  }

  /**
   * Wraps the home page field. __typename is kept next to the fragment data, and
   * pinotSectionListPage may be null.
   */
  class PinotGamesSdkHomePage(
    val __typename: String,
    val pinotSectionListPage: PinotSectionListPage?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PinotGamesSdkHomePage) return false
      if (__typename != other.__typename) return false
      if (pinotSectionListPage != other.pinotSectionListPage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null fragment contributes 0, so a page with typename t and no fragment hashes to
      // t.hashCode() * 31.
      result = result * 31 + pinotSectionListPage.hashCode()
      return result
    }

    override fun toString(): String =
        "PinotGamesSdkHomePage(__typename=$__typename, pinotSectionListPage=$pinotSectionListPage)"
  }

  /**
   * One entry of the aliased videos list, which the document requests with a literal id and
   * literal artwork parameters rather than variables.
   */
  class GlobalAsset(val unifiedEntityId: String, val artwork: Artwork?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GlobalAsset) return false
      if (unifiedEntityId != other.unifiedEntityId) return false
      if (artwork != other.artwork) return false
      return true
    }

    override fun hashCode(): Int {
      var result = unifiedEntityId.hashCode()
      result = result * 31 + artwork.hashCode()
      return result
    }

    override fun toString(): String = "GlobalAsset(unifiedEntityId=$unifiedEntityId, artwork=$artwork)"
  }

  /**
   * Artwork reduced to its url, which may be null.
   */
  class Artwork(val url: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      // A null url hashes to 0, so two url-less Artwork objects are equal and share a hash.
      var result = url.hashCode()
      return result
    }

    override fun toString(): String = "Artwork(url=$url)"
  }

  companion object {
    fun document(): String {
      // Only pagination and artwork depend on variables. $rows and $rowCursor page the sections,
      // $cols and $entityCursor page the entities inside each section, and the two ArtworkParams
      // pick the app icon and boxart images. The globalAssets part and the multi-headline banner
      // use literal arguments instead.
      return "query pinotGamesSdkMenuPageNew(\$options: PinotGamesSdkHomeRequestOptionsInput, \$rows: Int!, \$cols: Int!, \$rowCursor: String, \$entityCursor: String, \$pageVersion: String, \$sectionVersion: String, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotGamesSdkHomePage(options: \$options) { __typename ...PinotSectionListPage } globalAssets: videos(videoIds: [80148069]) { unifiedEntityId artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotSectionListPageSummary on PinotSectionListPage { expiresTime: expires id version sessionId displayString trackingInfo { __typename requestId ... on PinotGamesSdkPageTrackingInfo { gameId gameUnifiedEntityId } } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }  fragment PinotSectionListPage on PinotSectionListPage { __typename ...PinotSectionListPageSummary sections(pageVersion: \$pageVersion, first: \$rows, after: \$rowCursor) { totalCount edges { __typename ...PinotSectionEdge } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } } }"
    }
  }

  /**
   * rows and cols are vals with no initializer, so they must be assigned here. This gives every
   * instance the values 10 and 10, which the caller cannot change.
   */
  init {
    rows = 10
    cols = 10
  }
}
