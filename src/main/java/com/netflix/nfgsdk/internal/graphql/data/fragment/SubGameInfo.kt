/*
 * Holds an optional sub-game of a GraphQL fragment, with equality, hashing and printing based on
 * both of its nullable string fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class SubGameInfo(val subGame: SubGame?) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubGameInfo) return false
    return subGame == other.subGame
  }

  override fun hashCode(): Int {
    return (subGame?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "SubGameInfo(subGame=${subGame})"
  }

  @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "RemoveRedundantBackticks")
  class SubGame(
    val universalLinkUri: String?,
    val displaySubtitle: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubGame) return false
      // Fields are compared with ==, so two nulls match and a null never matches a string.
      if (universalLinkUri != other.universalLinkUri) return false
      if (displaySubtitle != other.displaySubtitle) return false
      return true
    }

    override fun hashCode(): Int {
      // Null fields count as 0: with universalLinkUri null and displaySubtitle "x", the result is
      // 31 * 0 + 120 = 120, the hash of "x".
      var __result = universalLinkUri?.hashCode() ?: 0
      __result = 31 * __result + (displaySubtitle?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String {
      return "SubGame(universalLinkUri=${universalLinkUri}, displaySubtitle=${displaySubtitle})"
    }
  }
}
