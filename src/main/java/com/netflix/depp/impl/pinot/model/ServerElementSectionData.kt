/*
 * Models a page section as one of five kinds, each holding the same section fragment plus request
 * id, row, edge id and tracking id. Every kind returns its fragment as fragmentData, and the
 * interface casts that back to expose it as section. The gallery, carousel and list kinds are
 * paginated: on construction each builds allItems from the entities of earlier pages followed by
 * the entities of its own fragment. The zero-item and single-item kinds hold no entity list.
 */
package com.netflix.depp.impl.pinot.model

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.NFSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

/**
 * Being sealed, a when over these kinds can be exhaustive; the section getter relies on each kind
 * returning its own fragment from fragmentData.
 */
sealed interface ServerElementSectionData : NFSectionData<SectionFragment>, EntityContainer {
  /**
   * The section fragment that every kind wraps.
   */
  val section: SectionFragment
    get() = fragmentData as SectionFragment

  /**
   * Keys the section's test tags: the id of its edge in the page.
   */
  val sectionKey: String
    get() = sectionEdgeId

  data class GallerySectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, PaginatedSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data

    // Earlier pages first, then this page's entities indexed after them.
    val allItems: List<ServerElementEntityData> = run {
      // The offset uses the raw edge index, and edges whose node or UI entity is null are skipped
      // without shifting it; with 3 previous items and 4 edges whose second is null, the new items
      // get indices 3, 5 and 6. A missing section or connection adds nothing, leaving just
      // previousItems.
      previousItems + (data.pinotGallerySection?.entities?.pinotEntityConnection?.edges ?: emptyList())
        .mapIndexedNotNull { index: Int, edge -> edge.node?.pinotUIEntity?.toEntityData(index + previousItems.size, this) }
    }
  }

  data class CarouselSectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, PaginatedSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data
    // Earlier pages first, then this page's entities indexed after them.
    val allItems: List<ServerElementEntityData> = run {
      // Same merge as the gallery, reading the carousel's edges instead.
      previousItems + (data.pinotCarouselSection?.entities?.pinotEntityConnection?.edges ?: emptyList())
        .mapIndexedNotNull { index: Int, edge -> edge.node?.pinotUIEntity?.toEntityData(index + previousItems.size, this) }
    }
  }

  data class ListSectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, PaginatedSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data

    // Earlier pages first, then this page's entities indexed after them.
    val allItems: List<ServerElementEntityData> = run {
      // Same merge again, reading the list's edges.
      previousItems + (data.pinotListSection?.entities?.pinotEntityConnection?.edges ?: emptyList())
        .mapIndexedNotNull { index: Int, edge -> edge.node?.pinotUIEntity?.toEntityData(index + previousItems.size, this) }
    }
  }

  /**
   * Has no endCursor or previousItems because it is not a PaginatedSectionData.
   */
  data class ZeroItemsSectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
  ) : ServerElementSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data
  }

  /**
   * Like the zero-item kind, holds no cursor or entity list.
   */
  data class SingleItemSectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
  ) : ServerElementSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data
  }
}
