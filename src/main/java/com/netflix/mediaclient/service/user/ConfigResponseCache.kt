/*
 * Serves login, registration and account upgrade config responses, and all three follow the same
 * path. A fetch call answers at once from a fresh cached response, or else queues its callback. In
 * both cases it then starts a network request, unless one of that kind is already pending. When
 * the request's listener reports back, it clears the pending marker, stores the new response (or
 * falls back to the stored one on failure), drains the queued callbacks under their list's lock
 * and posts delivery to the app handler. Callbacks answered from cache are never queued, so they
 * hear nothing from the request that follows.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.upgrade.AccountUpgradeConfigFetcher as AccountUpgradeConfigRequest
import com.netflix.mediaclient.service.user.login.LoginConfigFetcher as LoginConfigRequest
import com.netflix.mediaclient.service.user.ngp.RegistrationConfigRequest
import com.netflix.mediaclient.util.AppHandler as HandlerUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

/**
 * Caches login, registration and account upgrade config responses and queues callbacks
 * while a request is pending. Cached responses are used for up to 2 hours.
 * Login and account upgrade responses are persisted in preferences; the registration
 * response is kept in memory.
 */
class ConfigResponseCache(
    private val context: Context,
    private val msl: MslAgent,
    private val stateReader: UserManager
) {

    private val tag = "nf_loginConfig"

    /**
     * 7,200,000 ms. A response fetched at time 1,000,000 is still a hit at 8,200,000 (age exactly
     * 7,200,000, since the check uses <=) and a miss from 8,200,001 on.
     */
    private val cacheTtlMs = 2 * 60 * 60 * 1000 // 2 hours

    /**
     * Fetch times are held only in these fields and set when a request succeeds. They stay 0 until
     * then, so a response read back from preferences is aged against 0 until this instance fetches
     * it again.
     */
    private var loginConfigFetchedAt: Long = 0
    private var registrationConfigFetchedAt: Long = 0
    /**
     * The registration response as Gson JSON, kept only in memory: unlike the other two kinds it
     * is not written to preferences, so it is lost with this instance.
     */
    private var registrationConfigJson: String? = null
    private var accountUpgradeConfigFetchedAt: Long = 0

    /**
     * Callbacks waiting for the next response of their kind. Each list is guarded by synchronizing
     * on the list itself and is emptied only by its drain function.
     */
    private val loginCallbacks = mutableListOf<UserAgent.NgpLoginConfigCallback>()
    private val registrationCallbacks = mutableListOf<UserAgent.NgpRegistrationConfigCallback>()
    private val accountUpgradeCallbacks = mutableListOf<UserAgent.NgpAccountUpgradeConfigCallback>()

    /**
     * Non-null while a request of that kind is in flight, so repeated fetch calls share one
     * request. The listener sets it back to null on both success and failure.
     */
    private var loginRequest: LoginConfigRequest? = null
    private var registrationRequest: RegistrationConfigRequest? = null
    private var accountUpgradeRequest: AccountUpgradeConfigRequest? = null

    /**
     * Reads the persisted login response on every call, parsing it from preferences. A hit needs a
     * parseable response that carries a flow key and is within the TTL; anything else queues the
     * callback for the request below.
     */
    fun fetchLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        val cachedJson = PreferenceUtils.getString(context, "ngp_login_config", null)
        val cached = cachedJson?.let { json: String -> parseLoginConfig(json) }
        // Despite its name this holds the response's flow key (ngpLoginConfiguration?.flowKey
        // through the helpers at the end of the file), and a stored response without one counts as
        // a miss.
        val error = cached?.country()?.location()?.code()

        // A cache hit is answered at once; a new request is still sent below if none is pending
        if (cached != null && error != null
            && TimeSource.currentTimeMillis() - loginConfigFetchedAt <= cacheTtlMs) {
            Log.d(tag, "getLoginConfig response found in cache.")
            callback.onLoginConfigSuccess(cached)
        } else {
            synchronized(loginCallbacks) {
                loginCallbacks.add(callback)
            }
        }

        // A queued callback is answered by the request already in flight, so returning here loses
        // nothing.
        if (loginRequest != null) {
            Log.d(tag, "request is already pending.")
            return
        }

        // The listener keeps a reference back to this cache; the request's outcome comes back
        // through it.
        val request = LoginConfigRequest(
            context, msl.getGraphQLClient(), LoginConfigListener(this)
        )
        loginRequest = request
        request.fetchLoginConfig()
    }

    fun fetchRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
        val cachedJson = registrationConfigJson
        // The in-memory copy is reparsed on each call; a string that fails to parse yields null
        // and counts as a miss.
        val cached = cachedJson?.let { json -> parseRegistrationConfig(json) }

        // A cache hit is answered at once; a new request is still sent below if none is pending
        if (cached != null
            && TimeSource.currentTimeMillis() - registrationConfigFetchedAt <= cacheTtlMs
            && !StateReader.shouldBypassCache()
        ) {
            Log.d(tag, "getRegistrationConfig response found in cache. ")
            callback.onRegistrationConfigSuccess(cached)
        } else {
            synchronized(registrationCallbacks) {
                registrationCallbacks.add(callback)
            }
        }

        // isTosSkipped always returns false, so this is true exactly when the user state is
        // SignedInAwaitTos. It is computed even when a request is pending but only used when a new
        // one starts.
        val needsTos = !TosConfig.Companion.isTosSkipped() &&
            stateReader.userState() == UserAgent.UserState.SignedInAwaitTos

        if (registrationRequest != null) {
            Log.d(tag, "registration request is already pending.")
            return
        }

        val request = RegistrationConfigRequest(
            context, msl.getGraphQLClient(), RegistrationConfigListener(this)
        )
        registrationRequest = request
        // The state reader is passed on with the TOS flag for the request to use.
        request.fetch(needsTos, stateReader)
    }

    fun fetchAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        val cachedJson = PreferenceUtils.getString(context, "ngp_account_upgrade_config", null)
        // Same hit rules as login but without the flow key test: any parseable stored response
        // within the TTL counts.
        val cached = cachedJson?.let { json: String -> parseAccountUpgradeConfig(json) }

        // A cache hit is answered at once; a new request is still sent below if none is pending
        if (cached != null
            && TimeSource.currentTimeMillis() - accountUpgradeConfigFetchedAt <= cacheTtlMs) {
            Log.d(tag, "getAccountUpgradeConfig response found in cache. ")
            callback.onAccountUpgradeConfigSuccess(cached)
        } else {
            synchronized(accountUpgradeCallbacks) {
                accountUpgradeCallbacks.add(callback)
            }
        }

        if (accountUpgradeRequest != null) {
            Log.d(tag, "accountUpgradeConfig request is already pending.")
            return
        }

        val request = AccountUpgradeConfigRequest(
            context, msl.getGraphQLClient(), AccountUpgradeConfigListener(this)
        )
        accountUpgradeRequest = request
        request.sendAccountUpgradeConfig()
    }

    private fun clearLoginRequest() {
        loginRequest = null
    }

    private fun clearRegistrationRequest() {
        registrationRequest = null
    }

    private fun clearAccountUpgradeRequest() {
        accountUpgradeRequest = null
    }

    /**
     * The timestamp is taken after the preference write, so the age of a response runs from when
     * it was stored.
     */
    private fun cacheLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        val json = JsonUtils.getGson().toJson(data)
        PreferenceUtils.putString(context, "ngp_login_config", json)
        loginConfigFetchedAt = TimeSource.currentTimeMillis()
    }

    /**
     * Any Throwable, not just a syntax error, turns into null, so a corrupt stored string reads as
     * a cache miss instead of failing the fetch.
     */
    private fun parseLoginConfig(json: String): NgpLoginConfigurationQuery.Data? {
        return try {
            JsonUtils.getGson().fromJson(json, NgpLoginConfigurationQuery.Data::class.java)
        } catch (t: Throwable) {
            Log.e(tag, "Failed to parse login config from persisted response")
            null
        }
    }

    /**
     * Runs on the app handler and calls each drained callback in the order it was queued.
     */
    private fun deliverLoginConfigSuccess(callbacks: List<UserAgent.NgpLoginConfigCallback>, data: NgpLoginConfigurationQuery.Data) {
        for (callback in callbacks) {
            callback.onLoginConfigSuccess(data)
        }
    }

    private fun deliverRegistrationConfigSuccess(callbacks: List<UserAgent.NgpRegistrationConfigCallback>, data: NgpRegistrationConfigurationMutation.Data) {
        for (callback in callbacks) {
            callback.onRegistrationConfigSuccess(data)
        }
    }

    private fun deliverAccountUpgradeConfigSuccess(callbacks: List<UserAgent.NgpAccountUpgradeConfigCallback>, data: NgpAccountUpgradeMutation.Data) {
        for (callback in callbacks) {
            callback.onAccountUpgradeConfigSuccess(data)
        }
    }

    /**
     * Clears the stored login and account upgrade responses, the in-memory registration response,
     * and the login and registration fetch times. Queued callbacks and pending requests are left
     * as they are, so an in-flight request still delivers and re-caches its result.
     */
    fun reset() {
        registrationConfigJson = null
        registrationConfigFetchedAt = 0
        loginConfigFetchedAt = 0
        PreferenceUtils.remove(context, "ngp_login_config")
        registrationConfigJson = null
        PreferenceUtils.remove(context, "ngp_account_upgrade_config")
    }

    /**
     * No age check here: this is only read as a fallback when a registration request fails.
     */
    private fun cachedRegistrationConfig(): NgpRegistrationConfigurationMutation.Data? {
        val json = registrationConfigJson
        return json?.let { j -> parseRegistrationConfig(j) }
    }

    /**
     * Every queued callback gets the same failure status from the request.
     */
    private fun deliverRegistrationConfigError(callbacks: List<UserAgent.NgpRegistrationConfigCallback>, status: Status) {
        for (callback in callbacks) {
            callback.onRegistrationConfigFail(status)
        }
    }
    private fun deliverAccountUpgradeConfigError(callbacks: List<UserAgent.NgpAccountUpgradeConfigCallback>, status: Status) {
        for (callback in callbacks) {
            callback.onAccountUpgradeConfigFail(status)
        }
    }

    /**
     * Like the registration fallback, this ignores the TTL; the listener adds the flow key test
     * itself.
     */
    private fun cachedLoginConfig(): NgpLoginConfigurationQuery.Data? {
        val json = PreferenceUtils.getString(context, "ngp_login_config", null)
        return json?.let { j -> parseLoginConfig(j) }
    }

    private fun deliverLoginConfigError(callbacks: List<UserAgent.NgpLoginConfigCallback>, status: Status) {
        for (callback in callbacks) {
            callback.onLoginConfigFail(status)
        }
    }

    /**
     * Overwrites any earlier response; there is one slot per kind.
     */
    private fun cacheRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data) {
        registrationConfigJson = JsonUtils.getGson().toJson(data)
        registrationConfigFetchedAt = TimeSource.currentTimeMillis()
    }

    /**
     * Same rule as the login parser: any failure while parsing gives null.
     */
    private fun parseRegistrationConfig(json: String): NgpRegistrationConfigurationMutation.Data? {
        return try {
            JsonUtils.getGson().fromJson(json, NgpRegistrationConfigurationMutation.Data::class.java)
        } catch (t: Throwable) {
            Log.e(tag, "Failed to parse registration config from persisted response")
            null
        }
    }

    /**
     * Serves stale responses as well, because it is consulted only after a failed request.
     */
    private fun cachedAccountUpgradeConfig(): NgpAccountUpgradeMutation.Data? {
        val json = PreferenceUtils.getString(context, "ngp_account_upgrade_config", null)
        return json?.let { j -> parseAccountUpgradeConfig(j) }
    }

    private fun cacheAccountUpgradeConfig(data: NgpAccountUpgradeMutation.Data) {
        val json = JsonUtils.getGson().toJson(data)
        PreferenceUtils.putString(context, "ngp_account_upgrade_config", json)
        accountUpgradeConfigFetchedAt = TimeSource.currentTimeMillis()
    }

    /**
     * Same rule as the login parser: any failure while parsing gives null.
     */
    private fun parseAccountUpgradeConfig(json: String): NgpAccountUpgradeMutation.Data? {
        return try {
            JsonUtils.getGson().fromJson(json, NgpAccountUpgradeMutation.Data::class.java)
        } catch (t: Throwable) {
            Log.e(tag, "Failed to parse account upgrade config from persisted response")
            null
        }
    }

    /**
     * Copies and clears under the lock, so a callback added after this point waits for the next
     * request rather than being called twice or skipped. Delivery then runs on the copy, outside
     * the lock.
     */
    private fun drainLoginCallbacks(): List<UserAgent.NgpLoginConfigCallback> {
        return synchronized(loginCallbacks) {
            val copy = loginCallbacks.toList()
            loginCallbacks.clear()
            copy
        }
    }

    private fun drainRegistrationCallbacks(): List<UserAgent.NgpRegistrationConfigCallback> {
        return synchronized(registrationCallbacks) {
            val copy = registrationCallbacks.toList()
            registrationCallbacks.clear()
            copy
        }
    }

    private fun drainAccountUpgradeCallbacks(): List<UserAgent.NgpAccountUpgradeConfigCallback> {
        return synchronized(accountUpgradeCallbacks) {
            val copy = accountUpgradeCallbacks.toList()
            accountUpgradeCallbacks.clear()
            copy
        }
    }

    /**
     * Callbacks are drained now but called later on the handler, so delivery never runs on the
     * thread that reported the result. The log reads the country list only for its size, and it
     * may be null.
     */
    private fun notifyLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
        val country = data.country()
        Log.d(tag, "notifyLoginConfigSuccess " + country + " countryCount=" + data.countries()?.size)
        val callbacks = drainLoginCallbacks()
        HandlerUtils.handler.post { deliverLoginConfigSuccess(callbacks, data) }
    }

    private fun notifyLoginConfigError(status: Status) {
        Log.d(tag, "notifyLoginConfigError " + status)
        val callbacks = drainLoginCallbacks()
        HandlerUtils.handler.post { deliverLoginConfigError(callbacks, status) }
    }

    private fun notifyRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        Log.d(tag, "notifyRegistrationConfigSuccess " + data.registrationConfig() + " ")
        val callbacks = drainRegistrationCallbacks()
        HandlerUtils.handler.post { deliverRegistrationConfigSuccess(callbacks, data) }
    }

    private fun notifyRegistrationConfigError(status: Status) {
        Log.d(tag, "notifyRegistrationConfigError " + status)
        val callbacks = drainRegistrationCallbacks()
        HandlerUtils.handler.post { deliverRegistrationConfigError(callbacks, status) }
    }

    private fun notifyAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data) {
        Log.d(tag, "notifyAccountUpgradeConfigSuccess " + data.accountUpgradeConfig() + " ")
        val callbacks = drainAccountUpgradeCallbacks()
        HandlerUtils.handler.post { deliverAccountUpgradeConfigSuccess(callbacks, data) }
    }

    private fun notifyAccountUpgradeConfigError(status: Status) {
        Log.d(tag, "notifyAccountUpgradeConfigError " + status)
        val callbacks = drainAccountUpgradeCallbacks()
        HandlerUtils.handler.post { deliverAccountUpgradeConfigError(callbacks, status) }
    }

    /**
     * Bridges the login request's outcome back into the cache's private methods.
     */
    private class LoginConfigListener(
        private val owner: ConfigResponseCache
    ) : LoginConfigRequest.Callback {

        /**
         * The pending marker is cleared first so that the next fetch call can start a fresh
         * request. Caching also comes before notifying, so callbacks run after the new response is
         * stored.
         */
        override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
            owner.clearLoginRequest()
            owner.cacheLoginConfig(data)
            owner.notifyLoginConfigSuccess(data)
        }

        /**
         * A failed request falls back to the persisted response of any age, using the same flow
         * key test as a fetch-time hit. Only without a usable stored response do the queued
         * callbacks see the error.
         */
        override fun onError(status: Status) {
            owner.clearLoginRequest()
            val cached = owner.cachedLoginConfig()
            val loc = cached?.country()?.location()?.code()
            if (cached != null && loc != null) {
                Log.d(owner.tag, "using cached response from prefs")
                owner.notifyLoginConfigSuccess(cached)
                return
            }
            owner.notifyLoginConfigError(status)
        }
    }

    /**
     * Same shape as the login listener, for the registration request's callback interface.
     */
    private class RegistrationConfigListener(
        private val owner: ConfigResponseCache
    ) : RegistrationConfigRequest.Callback {

        override fun onRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data) {
            owner.clearRegistrationRequest()
            owner.cacheRegistrationConfig(data)
            owner.notifyRegistrationConfigSuccess(data)
        }

        /**
         * Any parseable in-memory response is enough here, whatever its age and whatever the TOS
         * state.
         */
        override fun onFailure(status: Status) {
            owner.clearRegistrationRequest()
            val cached = owner.cachedRegistrationConfig()
            if (cached != null) {
                Log.d(owner.tag, "using cached response from prefs")
                owner.notifyRegistrationConfigSuccess(cached)
            } else {
                owner.notifyRegistrationConfigError(status)
            }
        }
    }

    /**
     * Same shape as the registration listener, for the account upgrade request.
     */
    private class AccountUpgradeConfigListener(
        private val owner: ConfigResponseCache
    ) : AccountUpgradeConfigRequest.UpgradeConfigCallback {

        override fun onUpgradeConfig(data: NgpAccountUpgradeMutation.Data) {
            owner.clearAccountUpgradeRequest()
            owner.cacheAccountUpgradeConfig(data)
            owner.notifyAccountUpgradeConfigSuccess(data)
        }

        /**
         * Falls back to any parseable persisted response before reporting the failure status.
         */
        override fun onFailure(status: Status) {
            owner.clearAccountUpgradeRequest()
            val cached = owner.cachedAccountUpgradeConfig()
            if (cached != null) {
                Log.d(owner.tag, "using cached response from prefs")
                owner.notifyAccountUpgradeConfigSuccess(cached)
            } else {
                owner.notifyAccountUpgradeConfigError(status)
            }
        }
    }
}

/** The name the user agent uses for this cache. */
typealias NgpConfigurationFetcher = ConfigResponseCache

/**
 * The parts of a login config response the cache checks: a stored response counts only when it
 * carries the login configuration and its flow key.
 */
private fun NgpLoginConfigurationQuery.Data.country() = ngpLoginConfiguration
/**
 * Used only in the login success log line.
 */
private fun NgpLoginConfigurationQuery.Data.countries(): List<NgpLoginConfigurationQuery.Country>? = countries
/**
 * Returns the configuration itself, so country()?.location()?.code() amounts to
 * ngpLoginConfiguration?.flowKey.
 */
private fun NgpLoginConfigurationQuery.NgpLoginConfiguration.location() = this
private fun NgpLoginConfigurationQuery.NgpLoginConfiguration.code() = flowKey
/**
 * These two accessors are read only for debug logging.
 */
private fun NgpRegistrationConfigurationMutation.Data.registrationConfig() = ngpSignupInit
private fun NgpAccountUpgradeMutation.Data.accountUpgradeConfig() = ngpAccountUpgrade

/**
 * Whether the registration config must be asked for again rather than served from memory: while
 * the signed-in user still has to accept the terms, the answer depends on that state.
 */
private object StateReader {
    /**
     * Delegates to UserManager's own TOS check, not the injected state reader.
     */
    fun shouldBypassCache(): Boolean = UserManager.isAwaitingTos()
}

/** The terms-of-use step of the sign-up; no setting of the SDK skips it. */
private class TosConfig {
    companion object {
        /**
         * Fixed to false, so the TOS flag at registration depends only on the user state.
         */
        fun isTosSkipped(): Boolean = false
    }
}
