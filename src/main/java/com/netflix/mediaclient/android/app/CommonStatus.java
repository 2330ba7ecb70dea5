/*
 * Creates one ImmutableStatus per listed StatusCode when the interface is first initialized, so
 * code anywhere can return or compare the same object for a given outcome. Fields are grouped by
 * flow, and the short names near the end are second references to objects built above rather than
 * new statuses. Java runs interface field initializers in textual order and rejects a simple-name
 * reference to a later field, so an alias must stay below its target. Fields built by separate new
 * calls are distinct objects, while an alias and its target are one, so OK == statusOk is true.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared status instances, one per StatusCode. Interface fields are already public, static and
 * final.
 */
public interface CommonStatus {
    /**
     * Each constant is one shared object. A cause set on it through setCause is seen by every
     * holder.
     */
    ImmutableStatus statusOk = new ImmutableStatus(StatusCode.OK);
    /**
     * lateInit below names this same object, so a result still holding lateInit compares equal to
     * a real UNKNOWN outcome and cannot be told apart from it.
     */
    ImmutableStatus statusUnknown = new ImmutableStatus(StatusCode.UNKNOWN);
    /**
     * The status of a result that no check has produced yet.
     */
    ImmutableStatus lateInit = statusUnknown;
    /**
     * Network and server errors carry separate codes and objects, so a caller branching on one
     * does not catch the other.
     */
    ImmutableStatus statusNetworkError = new ImmutableStatus(StatusCode.NETWORK_ERROR);
    ImmutableStatus statusServerError = new ImmutableStatus(StatusCode.SERVER_ERROR);

    /**
     * NO_CONNECTIVITY below is this object, while statusEsnMigrationNoConnectivity further down is
     * separate and carries its own code.
     */
    ImmutableStatus statusNoConnectivity = new ImmutableStatus(StatusCode.NO_CONNECTIVITY);

    /**
     * This code is distinct from TIMEOUT, LOGIN_TIMEOUT and SELECT_PROFILE_TIMEOUT at the end, so
     * timeouts of different steps compare unequal.
     */
    ImmutableStatus statusInitServiceTimeout = new ImmutableStatus(StatusCode.INIT_SERVICE_TIMEOUT);

    /**
     * The explicit final here and below changes nothing, because interface fields are implicitly
     * final.
     */
    final ImmutableStatus statusMslFailedToCreateClientOnAppboot =
            new ImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    /**
     * This status and the app-boot variant above carry different codes, so one comparison cannot
     * match both; a caller handling either must test each.
     */
    ImmutableStatus statusMslFailedToCreateClient = new ImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT);
    ImmutableStatus statusMslAppbootRetryMaxReached = new ImmutableStatus(StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);
    /**
     * DRM failure statuses, each keyed by its own code so callers can tell the failure points
     * apart.
     */
    ImmutableStatus statusDrmFailureGoogleCdmProvisioningDenied =
            new ImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    ImmutableStatus statusDrmFailureGoogleDeclinedProvisioning =
            new ImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    ImmutableStatus statusDrmFailureCdmFailedToProvideProvisionResponse =
            new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    ImmutableStatus statusDrmFailureCdmProvisioningEmpty =
            new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    /**
     * This status is separate from the Empty and response-side provisioning statuses above; none
     * of them aliases another.
     */
    ImmutableStatus statusDrmFailureCdmProvisioning = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING);
    /**
     * statusCryptoFailure near the end is this same object, so statusCryptoFailure ==
     * statusDrmFailureCdmGenericError is true.
     */
    ImmutableStatus statusDrmFailureCdmGenericError = new ImmutableStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    ImmutableStatus statusMslLegacyCrypto = new ImmutableStatus(StatusCode.MSL_LEGACY_CRYPTO);
    ImmutableStatus statusWidevinePluginInBadState = new ImmutableStatus(StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE);
    ImmutableStatus statusMslDrmUnsupportedScheme = new ImmutableStatus(StatusCode.MSL_DRM_UNSUPPORTED_SCHEME);
    ImmutableStatus statusMslCryptoUnsupportedScheme = new ImmutableStatus(StatusCode.MSL_CRYPTO_UNSUPPORTED_SCHEME);
    ImmutableStatus statusMslEsnGenericError = new ImmutableStatus(StatusCode.MSL_ESN_GENERIC_ERROR);
    /**
     * The field name leaves out the FAILURE part of its code; the MediaDrm fields just below and
     * statusDrmMediaDrmStateException follow the same pattern.
     */
    ImmutableStatus statusDrmMediaDrmGetKeyRequest =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    ImmutableStatus statusDrmMediaDrmProvideKeyResponse =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    ImmutableStatus statusDrmMediaDrmKeysRestoreFailed =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    final ImmutableStatus statusMslBlacklistedDeviceFatal =
            new ImmutableStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    ImmutableStatus statusMslBadChallenge = new ImmutableStatus(StatusCode.MSL_BAD_CHALLENGE);
    ImmutableStatus statusMslMasterTokenNull = new ImmutableStatus(StatusCode.MSL_MASTER_TOKEN_NULL);
    ImmutableStatus statusMslHmacNonceError = new ImmutableStatus(StatusCode.MSL_HMAC_NONCE_ERROR);
    ImmutableStatus statusWidevineL1AllZerosSignatureChallenge =
            new ImmutableStatus(StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    ImmutableStatus statusDrmMediaDrmStateException =
            new ImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);

    /**
     * General failures that do not belong to a specific flow.
     */
    ImmutableStatus statusInternalError = new ImmutableStatus(StatusCode.INTERNAL_ERROR);
    /**
     * This code is distinct from PROFILE_NOT_READY and PROFILE_NOT_ACTIVATED at the end; each
     * profile condition has its own object.
     */
    ImmutableStatus statusPrimaryProfileNotFound = new ImmutableStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    ImmutableStatus statusEsnMigrationNoConnectivity = new ImmutableStatus(StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);
    ImmutableStatus statusProfileAccessPinIncorrect = new ImmutableStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);

    /**
     * Profile switch and logout failures.
     */
    ImmutableStatus statusUnexpectedInternalFailure = new ImmutableStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE);
    /**
     * MSL_SWITCH_FAILED below is this object, so the two names always compare equal.
     */
    ImmutableStatus statusMslSwitchProfileFailed = new ImmutableStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    ImmutableStatus statusMslLogoutFailed = new ImmutableStatus(StatusCode.MSL_LOGOUT_FAILED);
    /**
     * NOT_INITIALIZED below is this object, so that short name carries the MSL logout code and not
     * a general not-initialized code.
     */
    ImmutableStatus statusMslLogoutUseragentNotInitialized =
            new ImmutableStatus(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    ImmutableStatus statusSwitchProfileUnknownId = new ImmutableStatus(StatusCode.SWITCH_PROFILE_UNKNOWN_ID);
    ImmutableStatus statusSwitchProfileMissingUcid = new ImmutableStatus(StatusCode.SWITCH_PROFILE_MISSING_UCID);
    ImmutableStatus statusSwitchProfileOfflineIdsMissing =
            new ImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_IDS_MISSING);
    ImmutableStatus statusSwitchProfileOfflineUseridTokenMissing =
            new ImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING);
    /**
     * Sign-in and login failures, one status per reason a sign-in can be refused.
     */
    ImmutableStatus statusNgpPlatformNotCreated = new ImmutableStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    ImmutableStatus statusUserSigninThrottled = new ImmutableStatus(StatusCode.USER_SIGNIN_THROTTLED);
    ImmutableStatus statusUserSigninFailureDefault = new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    ImmutableStatus statusUserSigninFailureInactiveSubscription =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    /**
     * LoginStatuses reuses this object, statusUserSigninFailureIncorrectUserLoginId and
     * statusNgpLoginIncorrectPhoneNumber, so changing the code here also changes what those names
     * match.
     */
    ImmutableStatus statusUserSigninFailureIncorrectPassword =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    ImmutableStatus statusUserSigninFailureIncorrectUserLoginId =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    ImmutableStatus statusUserSigninFailureSignupRequired =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_SIGNUP_REQUIRED);
    ImmutableStatus statusUserSigninFailureIneligible =
            new ImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    ImmutableStatus statusNgpLoginIncorrectPhoneNumber =
            new ImmutableStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    ImmutableStatus statusNgpLoginUnknownError =
            new ImmutableStatus(StatusCode.NGP_LOGIN_UNKNOWN_ERROR);
    ImmutableStatus statusNgpLoginMissingFieldsError =
            new ImmutableStatus(StatusCode.NGP_LOGIN_MISSING_FIELDS_ERROR);
    ImmutableStatus statusOauth2LoginFailure =
            new ImmutableStatus(StatusCode.OAUTH2_LOGIN_FAILURE);
    ImmutableStatus statusNgpOfflineTokenExpired =
            new ImmutableStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    ImmutableStatus statusNgpAccessAppUpdateRequired =
            new ImmutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    /**
     * Statuses for creating, renewing and consuming SSO tokens.
     */
    ImmutableStatus statusCreateSsoTokenFailure =
            new ImmutableStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    ImmutableStatus statusRenewSsoTokenFailure =
            new ImmutableStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    /**
     * NO_SSO_TOKEN below is this object.
     */
    ImmutableStatus statusSigninNoSsoToken =
            new ImmutableStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    ImmutableStatus statusConsumeSsoTokenFailure =
            new ImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    /**
     * Statuses for responses that arrive without the data the flow needs, one per request type.
     */
    ImmutableStatus statusNgpLoginConfigResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA);
    /**
     * MISSING_DATA below is this object, so that generic-sounding short name matches only the
     * sign-up init case and none of the other missing-data statuses.
     */
    final ImmutableStatus statusNgpSignupInitResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_INIT_RESPONSE_MISSING_DATA);
    ImmutableStatus statusNgpAccountUpgradeResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_ACCOUNT_UPGRADE_RESPONSE_MISSING_DATA);
    ImmutableStatus statusNgpRegistrationSubmitResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_REGISTRATION_SUBMIT_RESPONSE_MISSING_DATA);
    /**
     * Guest account creation failures, split by the step that failed.
     */
    final ImmutableStatus statusNgpCreateGuestAccountFailure =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE);
    /**
     * Each step of guest account creation has its own code, so no single status covers all of
     * them; a caller must test each one it handles.
     */
    ImmutableStatus statusNgpCreateGuestAccountAutoProfileSelectionFail =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_PROFILE_SELECTION_FAIL);
    ImmutableStatus statusNgpCreateGuestAccountAutoHandleSetFail =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_AUTO_HANDLE_SET_FAIL);
    ImmutableStatus statusNgpCreateGuestAccountMslTokenSetFail =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_MSL_TOKEN_SET_FAIL);
    ImmutableStatus statusNgpCreateGuestAccountResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_RESPONSE_MISSING_DATA);
    ImmutableStatus statusNgpSignupNavigateBackResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_NAVIGATE_BACK_RESPONSE_MISSING_DATA);
    ImmutableStatus statusNgpSignupRegisteredGuest2MemberMissingData =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_MISSING_DATA);
    ImmutableStatus statusNgpSignupAccountContinueResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_RESPONSE_MISSING_DATA);
    /**
     * MISSING_ACCOUNT_DATA below is this object, not the account-continue variant just above it.
     */
    ImmutableStatus statusNgpSignupAccountConfirmResponseMissingData =
            new ImmutableStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_RESPONSE_MISSING_DATA);

    /**
     * Push token registration and revocation failures, plus account-level conditions.
     */
    ImmutableStatus statusPushFailedToRegisterToken =
            new ImmutableStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    ImmutableStatus statusPushFailedToRevokeToken =
            new ImmutableStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);
    ImmutableStatus statusErrorAccountPasswordNotSet =
            new ImmutableStatus(StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET);
    /**
     * ACCOUNT_ALREADY_EXISTS below is this object.
     */
    ImmutableStatus statusAccountAlreadyExists =
            new ImmutableStatus(StatusCode.ACCOUNT_ALREADY_EXISTS);
    ImmutableStatus statusNgpAccessGameSunset =
            new ImmutableStatus(StatusCode.NGP_ACCESS_GAME_SUNSET);

    /**
     * The short names that callers use for the statuses above.
     */
    ImmutableStatus OK = statusOk;
    /**
     * INTERNAL_ERROR is statusInternalError; UNEXPECTED below is statusUnexpectedInternalFailure,
     * so UNEXPECTED == INTERNAL_ERROR is false.
     */
    ImmutableStatus INTERNAL_ERROR = statusInternalError;
    ImmutableStatus NO_CONNECTIVITY = statusNoConnectivity;
    ImmutableStatus UNEXPECTED = statusUnexpectedInternalFailure;
    ImmutableStatus NOT_INITIALIZED = statusMslLogoutUseragentNotInitialized;
    ImmutableStatus MSL_SWITCH_FAILED = statusMslSwitchProfileFailed;
    ImmutableStatus NO_SSO_TOKEN = statusSigninNoSsoToken;
    ImmutableStatus ACCOUNT_ALREADY_EXISTS = statusAccountAlreadyExists;
    ImmutableStatus MISSING_DATA = statusNgpSignupInitResponseMissingData;
    ImmutableStatus MISSING_ACCOUNT_DATA = statusNgpSignupAccountConfirmResponseMissingData;
    /**
     * Unlike the short names above, this alias keeps the status prefix, yet it still points at an
     * existing object rather than creating one.
     */
    ImmutableStatus statusCryptoFailure = statusDrmFailureCdmGenericError;

    /**
     * Failures of the platform, its agents and the user flows that have no status above.
     */
    ImmutableStatus GENERIC_FAILURE = new ImmutableStatus(StatusCode.GENERIC_FAILURE);
    /**
     * FAILURE below is this same object, so FAILURE == GENERIC_FAILURE is true.
     */
    ImmutableStatus FAILURE = GENERIC_FAILURE;
    ImmutableStatus INIT_FAILURE = new ImmutableStatus(StatusCode.INIT_FAILURE);
    /**
     * INIT_FAILURE and SDK_INIT_FAILED are two objects with two codes, so a check for one does not
     * catch the other.
     */
    ImmutableStatus SDK_INIT_FAILED = new ImmutableStatus(StatusCode.SDK_INIT_FAILED);
    ImmutableStatus TIMEOUT = new ImmutableStatus(StatusCode.TIMEOUT);
    /**
     * TIMEOUT, LOGIN_TIMEOUT and SELECT_PROFILE_TIMEOUT each carry a distinct code.
     */
    ImmutableStatus LOGIN_TIMEOUT = new ImmutableStatus(StatusCode.LOGIN_TIMEOUT);
    ImmutableStatus SELECT_PROFILE_TIMEOUT = new ImmutableStatus(StatusCode.SELECT_PROFILE_TIMEOUT);
    ImmutableStatus OFFLINE_LOGIN_INVALID = new ImmutableStatus(StatusCode.OFFLINE_LOGIN_INVALID);
    ImmutableStatus PROFILE_NOT_READY = new ImmutableStatus(StatusCode.PROFILE_NOT_READY);
    ImmutableStatus PROFILE_NOT_ACTIVATED = new ImmutableStatus(StatusCode.PROFILE_NOT_ACTIVATED);
    ImmutableStatus PROFILES_FETCH_FAILURE = new ImmutableStatus(StatusCode.PROFILES_FETCH_FAILURE);
    /**
     * The short name BAD_RESPONSE carries the code
     * NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE, a sign-up code and not a general one.
     */
    ImmutableStatus BAD_RESPONSE = new ImmutableStatus(StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE);
    /**
     * CLOSE_MENU has no alias; it is the only reference to its object here.
     */
    ImmutableStatus CLOSE_MENU = new ImmutableStatus(StatusCode.CLOSE_MENU);
}
