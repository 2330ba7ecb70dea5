/*
 * Holds the pagination state of one page: whether more items exist after and before it, and the
 * two cursors that bound it, either of which may be null. equals compares all four properties, and
 * hashCode and toString use the same four, so two instances built from the same response values
 * are equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PageInfoFields(
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val startCursor: String?,
  val endCursor: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfoFields) return false
    if (hasNextPage != other.hasNextPage) return false
    if (hasPreviousPage != other.hasPreviousPage) return false
    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  /**
   * Boolean hashes are 1231 for true and 1237 for false. For example, hasNextPage=true,
   * hasPreviousPage=false and both cursors null gives ((1231*31+1237)*31+0)*31+0 = 37861478.
   */
  override fun hashCode(): Int {
    var result = hasNextPage.hashCode()
    result = 31 * result + hasPreviousPage.hashCode()
    result = 31 * result + (startCursor?.hashCode() ?: 0)
    result = 31 * result + (endCursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PageInfoFields(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
  }
}
