/*
 * Holds a single guestPlayerId string. Equality, hashing and the text form all depend only on that
 * string, so two instances with equal ids act as the same key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class AchievementNotificationShown(
   val guestPlayerId: String
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AchievementNotificationShown) return false
      if (guestPlayerId != other.guestPlayerId) return false
      return true
   }

   override fun hashCode(): Int = guestPlayerId.hashCode()

   /**
    * The printed form is named NGPPlayer_ClaimGuestInput rather than after this class.
    */
   override fun toString(): String =
      "NGPPlayer_ClaimGuestInput(guestPlayerId=$guestPlayerId)"
}
