package com.netflix.mediaclient.ui.auth.accounttransfer.model

import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

/** The guest account whose progress can be transferred. */
data class GuestData(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val guestProfileImageUrl: String?,
)

/** The member profile the guest's progress goes to, and whether it has progress of its own. */
data class MemberData(
    val memberProfileName: String?,
    val memberProfileImageUrl: String?,
    val memberProfileHasProgress: Boolean,
)

/** What the transfer screen shows: both sides and the kind of transfer (merge, or keep one side). */
data class TransferInfoData(
    val guestData: GuestData,
    val memberData: MemberData,
    val transferType: LocalNotificationScheduled?,
)

/** The confirmation dialog: whose progress is kept, and whether the claim is sent or done. */
data class ConfirmationDialogState(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val memberProfileName: String?,
    val memberProfileHasProgress: Boolean,
    val userChoseKeepGuest: Boolean,
    val isSubmitting: Boolean,
    val isSuccess: Boolean,
)

/** The merge: running, then done. */
data class MergeState(
    val isMerging: Boolean = false,
    val isMerged: Boolean = false,
)
