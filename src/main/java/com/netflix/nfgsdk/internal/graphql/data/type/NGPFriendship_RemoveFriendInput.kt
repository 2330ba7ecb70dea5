/*
 * Wraps one playerId string, which toString prints under the class's own name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPFriendship_RemoveFriendInput(val playerId: String) {
  override fun toString(): String = "NGPFriendship_RemoveFriendInput(playerId=$playerId)"
}
