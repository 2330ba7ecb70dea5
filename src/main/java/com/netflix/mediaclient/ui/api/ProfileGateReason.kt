package com.netflix.mediaclient.ui.api

/**
 * Why the profile gate is shown; one gate at a time runs per reason.
 */
enum class ProfileGateReason {
    unknown,
    guest,
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    checkAccessProfileReselectionRequired,
    ssoTokenSignIn,
    guest2MemberTransferRequired
}
