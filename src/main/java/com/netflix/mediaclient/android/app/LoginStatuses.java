package com.netflix.mediaclient.android.app;

/**
 * The login failures that the login page answers inline, under the statuses a login returns for
 * them (a status equals these when its code does).
 */
public interface LoginStatuses {
    ImmutableStatus UNRECOGNIZED_EMAIL = CommonStatus.statusUserSigninFailureIncorrectUserLoginId;
    ImmutableStatus INCORRECT_PASSWORD = CommonStatus.statusUserSigninFailureIncorrectPassword;
    ImmutableStatus INCORRECT_PHONE_NUMBER = CommonStatus.statusNgpLoginIncorrectPhoneNumber;
}
