package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The input of the withdraw-invitation mutation: the player the invitation was sent to.
 */
data class NGPFriendship_WithdrawInvitationInput(
  val receiverId: String,
)
