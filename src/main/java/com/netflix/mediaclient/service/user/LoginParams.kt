/*
 * Describes each kind of login request as an immutable parameter object under a sealed base that
 * carries the auth type and retry settings. OAuth2LoginParams fixes authType to oAuth2 and
 * NativeLoginParams fixes it to password. Each passes its own retry defaults up to the base: 4
 * retries and 1 retry respectively, both starting at 200 ms. FakeLoginParams passes a null type
 * and zero retries, and turns into a LoginResponse through resolve. Each subclass writes its own
 * equals, hashCode and toString over the same fields, so instances compare by value. AuthCodeLogin
 * lets a caller ask the native login whether to pick a profile and set a handle without knowing
 * its concrete class.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.signup.LoginResponse
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Parameters of a login request.
 *
 * @property authType Type of authorization, null for [FakeLoginParams].
 * @property maxRetries Maximum number of login retries.
 * @property retryDelayStartMilliseconds This value is a number of milliseconds.
 */
sealed class LoginParams(val authType: AuthType?,
                         open val maxRetries: Int,
                         open val retryDelayStartMilliseconds: Long) {
    /**
     * A login that may ask the user agent to select the first non-kids profile and give it a
     * suggested handle once it succeeds.
     */
    interface AuthCodeLogin {
        /**
         * NativeLoginParams answers from its autoProfileSelect constructor flag, which is false
         * unless the caller sets it.
         */
        fun shouldAutoSelectProfile(): Boolean

        /**
         * NativeLoginParams answers from autoSetHandle, which is also false by default.
         */
        fun shouldAutoSetHandle(): Boolean
    }

    /**
     * Login parameters used with [AuthType.oAuth2].
     */
    class OAuth2LoginParams(val authCode: String,
                            val state: String,
                            val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
                            override val maxRetries: Int = 4,
                            override val retryDelayStartMilliseconds: Long = 200L) : LoginParams(AuthType.oAuth2, maxRetries, retryDelayStartMilliseconds) {
        /**
         * Equal only to another object of exactly this runtime class with the same five fields.
         * authType is not compared because every instance of this class carries oAuth2.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as OAuth2LoginParams

            if (authCode != other.authCode) return false
            if (state != other.state) return false
            if (profileIconSize != other.profileIconSize) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false

            return true
        }

        /**
         * Folds the same five fields as equals with the 31 multiplier, so equal params hash equal;
         * a null profileIconSize hashes as 0 and a Long such as 200L hashes as 200. With every
         * field hash 1: 31*1+1=32, 32*31+1=993, 993*31+1=30784, 30784*31+1=954305; larger values
         * wrap on Int overflow.
         */
        override fun hashCode(): Int {
            return (31 *
                    (31 *
                            (31 *
                                    (31 * authCode.hashCode() + state.hashCode())
                                    + profileIconSize.hashCode())
                            + maxRetries.hashCode())
                    + retryDelayStartMilliseconds.hashCode())
        }

        override fun toString(): String {
            return "OAuth2LoginParams(authCode=$authCode, state=$state, profileIconSize=$profileIconSize, maxRetries=$maxRetries, retryDelayStartMilliseconds=$retryDelayStartMilliseconds)"
        }

    }

    /**
     * Login parameters used with [AuthType.password].
     *
     * @property id Login
     * @property password Password
     * @property recaptchaResponseToken Recaptcha response token
     */
    class NativeLoginParams(val id: String,
                            val password: String,
                            val countryCode: String? = null,
                            @JvmField val countryIsoCode: String? = null,
                            @JvmField val isSmartLockLogin: Boolean = false,
                            val recaptchaResponseTime: Int = 0,
                            val recaptchaResponseToken: String? = null,
                            val recaptchaError: String? = null,
                            val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
                            val autoProfileSelect: Boolean = false,
                            val autoSetHandle: Boolean = false,
                            override val maxRetries: Int = 1,
                            override val retryDelayStartMilliseconds: Long = 200L) :
            LoginParams(AuthType.password, maxRetries, retryDelayStartMilliseconds), AuthCodeLogin {
        override fun shouldAutoSelectProfile() = autoProfileSelect

        override fun shouldAutoSetHandle() = autoSetHandle

        /**
         * Compares all thirteen constructor fields, so two logins that differ only in recaptcha
         * data or retry settings are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as NativeLoginParams

            if (id != other.id) return false
            if (password != other.password) return false
            if (countryCode != other.countryCode) return false
            if (countryIsoCode != other.countryIsoCode) return false
            if (isSmartLockLogin != other.isSmartLockLogin) return false
            if (recaptchaResponseTime != other.recaptchaResponseTime) return false
            if (recaptchaResponseToken != other.recaptchaResponseToken) return false
            if (recaptchaError != other.recaptchaError) return false
            if (profileIconSize != other.profileIconSize) return false
            if (autoProfileSelect != other.autoProfileSelect) return false
            if (autoSetHandle != other.autoSetHandle) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false

            return true
        }

        /**
         * Hashes the same thirteen fields as equals, in declaration order. Nullable fields such as
         * countryCode or recaptchaToken hash as 0 when null, and Boolean flags hash as 1231 for
         * true and 1237 for false.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + countryCode.hashCode()
            result = 31 * result + countryIsoCode.hashCode()
            result = 31 * result + isSmartLockLogin.hashCode()
            result = 31 * result + recaptchaResponseTime.hashCode()
            result = 31 * result + recaptchaResponseToken.hashCode()
            result = 31 * result + recaptchaError.hashCode()
            result = 31 * result + profileIconSize.hashCode()
            result = 31 * result + autoProfileSelect.hashCode()
            result = 31 * result + autoSetHandle.hashCode()
            result = 31 * result + maxRetries.hashCode()
            result = 31 * result + retryDelayStartMilliseconds.hashCode()
            return result
        }

        override fun toString(): String {
            return "NativeLoginParams(id=$id, password=$password, countryCode=$countryCode, countryIsoCode=$countryIsoCode, isSmartLockLogin=$isSmartLockLogin, recaptchaResponseTime=$recaptchaResponseTime, recaptchaResponseToken=$recaptchaResponseToken, recaptchaError=$recaptchaError, profileIconSize=$profileIconSize, autoProfileSelect=$autoProfileSelect, autoSetHandle=$autoSetHandle, maxRetries=$maxRetries, retryDelayStartMilliseconds=$retryDelayStartMilliseconds)"
        }

    }

    /**
     * Carries no request data: it passes a null authType, zero retries and a zero start delay to
     * the base, and its constructor is protected rather than public.
     */
    class FakeLoginParams protected constructor() : LoginParams(null, 0, 0) {

        /**
         * Restates the zeros given to the base constructor, so the overriding getters and the base
         * values agree.
         */
        override val maxRetries = 0
        override val retryDelayStartMilliseconds = 0L

        /**
         * Declared with no constructor parameter and set to null, so resolve falls through to the
         * unknown-error response.
         */
        val response: LoginResponse? = null

        /** The login's outcome: the response these params carry, or an unknown error without one. */
        fun resolve(): LoginResponse = response ?: LoginResponse(CommonStatus.statusNgpLoginUnknownError)

        /**
         * Every field is a fixed constant, so any two FakeLoginParams compare equal, while the
         * class check still rejects the other LoginParams kinds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FakeLoginParams

            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false
            if (response != other.response) return false

            return true
        }

        /**
         * Combines maxRetries, retryDelayStartMilliseconds and response with the 31 multiplier,
         * where a null response adds 0. With the zeros here the result is 31*(31*0+0)+0 = 0 for
         * every instance, which matches equals treating them all alike.
         */
        override fun hashCode(): Int {
            var result = maxRetries.hashCode()
            result = (31 *
                    (31 * result +
                            retryDelayStartMilliseconds.hashCode()) +
                    (response?.hashCode() ?: 0))
            return result
        }

        override fun toString(): String {
            return "FakeLoginParams(maxRetries=$maxRetries, retryDelayStartMilliseconds=$retryDelayStartMilliseconds, response=$response)"
        }

        companion object {
            /**
             * A retry count kept on the companion; the maxRetries this class reports stays 0
             * regardless of it.
             */
            const val DEFAULT_MAX_RETRIES = 8
        }
    }
}

/** The profile icon size, as the OAuth2 login request names it. */
typealias AvatarSize = ProfileIconSize
