package com.netflix.depp.impl.pinot.model

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.NFSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment

/**
 * Sealed, so a `when` over these section kinds can be exhaustive.
 */
internal sealed interface ServerElementSectionData : NFSectionData<SectionFragment>, EntityContainer {

  data class GalleryItemSectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, PagedSectionData {
    /**
     * Unchecked cast that throws ClassCastException if the fragment is not a Fragment.Data.
     */
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data

    // Earlier pages first, then this page's entities indexed after them.
    val allItems: List<ServerElementEntityData> = run {
      // Only this page's edges are mapped; previousItems is appended unchanged. Indices count
      // every edge, so a dropped null edge leaves a gap: with 20 previous items and a null second
      // edge, the kept entities get 20 and 22.
      previousItems + (data.snapshot?.section?.entityConnection()?.edges() ?: emptyList())
        .mapIndexedNotNull { index: Int, edge -> edge.node()?.entity()?.toEntityData(index + previousItems.size, this) }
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
  ) : ServerElementSectionData, PagedSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data
    // Earlier pages first, then this page's entities indexed after them.
    val allItems: List<ServerElementEntityData> = run {
      previousItems + (data.carousel()?.section?.entityConnection()?.edges() ?: emptyList())
        .mapIndexedNotNull { index: Int, edge -> edge.node()?.entity()?.toEntityData(index + previousItems.size, this) }
    }
  }

  data class ListItemSectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, PagedSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data

    // Earlier pages first, then this page's entities indexed after them.
    val allItems: List<ServerElementEntityData> = run {
      previousItems + (data.listSection()?.section()?.entityConnection()?.edges() ?: emptyList())
        .mapIndexedNotNull { index: Int, edge -> edge.node()?.entity()?.toEntityData(index + previousItems.size, this) }
    }
  }

  /**
   * Has no endCursor or previousItems because it is not a PagedSectionData.
   */
  data class ZeroItemSectionData(
    val data: SectionFragment,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
  ) : ServerElementSectionData {
    override val fragmentData: Fragment.Data
      get() = this.data as Fragment.Data
  }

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
