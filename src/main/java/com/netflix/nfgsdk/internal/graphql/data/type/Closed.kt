/*
 * Holds the required receiver id for an input object; equality and hashing rest on that one
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * GraphQL input `NGPFriendship_SendInvitationInput`.
 */
public class Closed(
  public val receiverId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Closed) return false

    if (receiverId != other.receiverId) return false

    return true
  }

  override fun hashCode(): Int {
    // Equal id strings give equal hashes.
    var result = receiverId.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPFriendship_SendInvitationInput(receiverId=$receiverId)"
  }
}
