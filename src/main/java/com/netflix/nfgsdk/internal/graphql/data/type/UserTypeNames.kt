package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The sign-in and profile schema types under the names the user requests use (see the
 * type-aliases lists): the profile icon size, the profile switch outcomes and failure reason, the
 * OAuth2 login outcome and the sign-up options input.
 */
typealias ImageSize = ProfileIconSize
typealias AssetSize = ProfileIconSize
typealias ProfileSwitchSuccess = GuestModeSetupEnd
typealias ProfileSwitchError = ExternalControllerDisconnected
typealias SwitchProfileErrorCode = FetchPlayerAutoGenHandlesEnd
typealias ProfileErrorCode = FetchPlayerAutoGenHandlesEnd
typealias OAuth2LoginSuccess = OAuth2LoginOutcomeType
typealias NgpRegistrationConfigurationInput = StatEventCompleted

/** A created guest's sign-up flow ends in the membership-active mode. */
typealias GuestAccountCreated = SignedOut

/** The guest claim (player transfer) input and its outcomes: NGPPlayer_ClaimGuestOutcome's members in order. */
typealias ClaimPlayerTransferInput = AchievementNotificationShown
typealias TransferClaimSuccess = AchievementEventStart
typealias GuestInfoMissingError = ApiErrorMobile
typealias GuestProfileMissingError = ApiStartMobile
typealias MemberInfoMissingError = AchievementReadReceipt
typealias TransferClaimError = AchievementNotificationSelected
