/*
 * Holds a summary of one video as a value object, with a nullable title. Equality, hashing and
 * text are built from all four fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class VideoSummaryData(
  val typename: String,
  val videoId: Int,
  val unifiedEntityId: String,
  val title: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoSummaryData) return false
    if (typename != other.typename) return false
    if (videoId != other.videoId) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (title != other.title) return false
    return true
  }

  /**
   * A null title contributes 0. A summary with no title therefore hashes the same as one whose
   * title string has hashCode 0, though equals still tells them apart.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + videoId.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "VideoSummaryData(__typename=$typename, videoId=$videoId, unifiedEntityId=$unifiedEntityId, title=$title)"
  }
}
