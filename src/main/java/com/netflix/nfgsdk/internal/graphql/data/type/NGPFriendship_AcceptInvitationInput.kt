/*
 * Input with one required senderId; as a plain String, it cannot be left absent or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

// NGPFriendship_AcceptInvitationInput (Input type)
data class NGPFriendship_AcceptInvitationInput(
    val senderId: String
) {
    override fun toString(): String = "NGPFriendship_AcceptInvitationInput(senderId=$senderId)"
}
