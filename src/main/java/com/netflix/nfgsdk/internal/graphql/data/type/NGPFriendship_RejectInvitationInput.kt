/*
 * Holds the single required senderId for a GraphQL reject-invitation input, with equality, hashing
 * and printing all derived from that string alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class NGPFriendship_RejectInvitationInput(
  public val senderId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPFriendship_RejectInvitationInput) return false
    if (senderId != other.senderId) return false

    return true
  }

  override fun hashCode(): Int = senderId.hashCode()

  override fun toString(): String = """NGPFriendship_RejectInvitationInput(senderId=$senderId)"""
}
