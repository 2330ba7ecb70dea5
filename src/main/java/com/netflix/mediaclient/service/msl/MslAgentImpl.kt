/*
 * Builds one MslClient when the agent initializes, from the device config nested here (backed by
 * the device auth manager) and a client config that joins the user agent, this agent and the
 * lifecycle provider. Most other methods hand their work to that client or to agents looked up in
 * the registry on each call. Requests reach the network agent either through sendRequest or after
 * prepareRequest gives them the client. Credential, lookup and reset calls all act on the same
 * client's state.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import android.os.Build
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.NetworkFactory
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.common.Endpoints
import com.netflix.mediaclient.service.common.ServiceAgentProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthManager
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorReporter
import com.netflix.mediaclient.service.deviceauth.http.DeviceAuthHttpClientFactory
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.EndpointUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslSession
import com.netflix.msl.client.MslClient
import com.netflix.msl.client.MslClientFactory
import com.netflix.msl.client.c.DeviceConfig
import com.netflix.msl.client.c.SchemeProvider
import com.netflix.msl.e.KeyInfo
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform's MSL agent. When it starts it builds the MSL client (MslClientFactory) from the
 * client configuration of this platform (MslClientServiceProviderImpl) and the device; the network
 * agent has every MSL request prepared here before it queues it. The client keeps the users'
 * credentials, and an MSL error that the server answers becomes a Status.
 */
class MslAgentImpl(
    context: PlatformClientContext,
    private val httpClientFactory: DeviceAuthHttpClientFactory,
    names: List<String>,
    logger: ClLogger,
) : ServiceAgent(context, names, logger), MslAgent, ServiceAgentProvider {
    override val agentName = "MSLAgent"

    /**
     * Set only in doInit; any method here that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mslClient: MslClient

    override fun doInit() {
        // The device auth manager and user agent must be registered before this runs; if either is
        // missing, the !! throws a NullPointerException and the client is never built.
        val deviceAuth = registry.getAgent(DeviceAuthManager::class.java)!!
        // The same device auth manager object is also passed as the crypto error reporter, so it
        // must implement CryptoErrorReporter or the cast throws.
        val config = MslClientServiceProviderImpl(
            appContext,
            registry.getAgent(UserAgent::class.java)!!,
            this,
            deviceAuth as CryptoErrorReporter,
            registry.getLifecycleProvider(),
        )
        // OK is reported only after the client exists; an exception from create skips
        // initCompleted here.
        mslClient = MslClientFactory.create(MslDeviceConfig(appContext, deviceAuth), config)
        initCompleted(CommonStatus.OK)
    }

    override fun getEndpoints(): Endpoints = EndpointUtils.getEndpoints(appContext)

    override fun getNetworkClient(): NetworkFactory = registry.getAgent(NetworkAgent::class.java)!!.getQueueFactory()

    /**
     * The raw bytes go straight to the client's encrypt; nothing is added or stripped here.
     */
    override fun processMessage(data: ByteArray): ByteArray = mslClient.encrypt(data)

    /**
     * The device auth manager is looked up on every call, so this returns its current ESN, not a
     * value captured at init.
     */
    override fun getDeviceIdentity(): String = registry.getAgent(DeviceAuthManager::class.java)!!.esn

    override fun applyUserCredentials(userId: String, credentials: String) {
        mslClient.store(userId, credentials)
    }

    override fun sendRequest(request: MSLRequest) {
        // Precondition: the request must be an MSLVolleyRequest, otherwise the cast throws
        // ClassCastException before anything is queued.
        registry.getAgent(NetworkAgent::class.java)!!.addDataRequest(request as MSLVolleyRequest<*>)
    }

    /**
     * Every MSL error maps to the same MSL_BAD_CHALLENGE code; only the detail varies, taken from
     * the error header's message and left null when there is no header.
     */
    override fun handleMslError(error: MslErrorException): Status =
        NetflixStatus(StatusCode.MSL_BAD_CHALLENGE).apply { setDetail(error.errorHeader?.errorMessage) }

    override fun getMslContext(): MslSession = mslClient.session()

    override fun clearState() {
        mslClient.reset()
    }

    /**
     * A null id returns false without consulting the client.
     */
    override fun isValidUser(userId: String?): Boolean = userId != null && mslClient.lookup(userId) != null

    override fun matchesUser(userId: String, credentials: String): Boolean = mslClient.addMetric(userId, credentials)

    /**
     * A profile counts as ready exactly when its GUID passes isValidUser.
     */
    override fun isProfileReady(profileGuid: String): Boolean = isValidUser(profileGuid)

    /**
     * Must run before the request is queued: executeMslRequest throws an IOException when no
     * client was set.
     */
    override fun prepareRequest(request: MSLVolleyRequest<*>) {
        request.setMslClient(mslClient)
    }

    /** The device as the MSL client sees it; the response tokens it is told of are kept here. */
    private class MslDeviceConfig(private val context: Context, private val deviceAuth: DeviceAuthManager) : DeviceConfig {
        /**
         * Holds whatever the client passes to setIpAddress; getIpAddress returns it and
         * isConnected tests it for null.
         */
        private var deviceIdToken: String? = null
        /**
         * Holds the value given to setConnectedSsid, which getConnectedSsid returns.
         */
        private var ssoToken: String? = null

        /**
         * The device counts as enabled only while the device auth manager reports itself ready.
         */
        override fun isEnabled(): Boolean = deviceAuth.isReady

        override fun getIpAddress(): String? = deviceIdToken

        override fun setIpAddress(ipAddress: String?) {
            deviceIdToken = ipAddress
        }

        /**
         * True only after a non-null value came through setIpAddress; setting null makes it false
         * again.
         */
        override fun isConnected(): Boolean = deviceIdToken != null

        override fun getConnectedSsid(): String? = ssoToken

        override fun getDeviceId(): String = deviceAuth.esn

        override fun getDeviceModel(): String = Build.MODEL

        override fun setConnectedSsid(newConnectedSSID: String?) {
            ssoToken = newConnectedSSID
        }

        /**
         * The key store, device key, secure flag and version code are fixed values here: null,
         * null, false and 0.
         */
        override fun getKeyStore(): KeyInfo? = null

        override fun getContext(): Context = context

        override fun getSdkVersion(): Int = Build.VERSION.SDK_INT

        /**
         * A new MslProvider is built on every call.
         */
        override fun getSchemeProvider(): SchemeProvider = MslProvider(context)

        override fun getDeviceKey(): ByteArray? = null

        override fun isSecure(): Boolean = false

        override fun getVersionCode(): Int = 0
    }
}
