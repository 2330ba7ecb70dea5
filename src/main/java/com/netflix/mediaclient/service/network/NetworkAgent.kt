/*
 * Connects data requests to a single started Volley queue and hands out the GraphQL client built
 * over that queue. doInit must run first: it builds the GraphQL client with this agent as its
 * sender, registers for MSL readiness and starts the queue, then reports OK. addDataRequest routes
 * MSL requests through the MSL agent and HTTPS requests through retry-policy and agent setup. MSL
 * requests that arrive before the MSL agent is ready are held in a shared synchronized list and
 * resubmitted through addDataRequest when the agent becomes ready.
 */
package com.netflix.mediaclient.service.network

import android.os.Build
import android.text.TextUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.net.NetworkFactory
import com.netflix.mediaclient.net.speed.NetworkSpeedController
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthWebClient
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.WebClient
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.NetworkSpeedSettings
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.util.ArrayList
import java.util.Collections

/**
 * A networking stack base agent.
 */
class NetworkAgent(
    context: PlatformClientContext,
    names: List<String>,
    logger: ClLogger,
    private val repositoryFactory: (DeviceAuthWebClient, DataRequestSender) -> GraphQlClient,
    private val requestQueueFactory: NetworkFactory
) : ServiceAgent(context, names, logger), NetworkAgentApi {
    /**
     * This stays null until doInit runs. Before then, getGraphQLClient throws
     * IllegalStateException.
     */
    private var graphQlRepository: GraphQlClient? = null

    /**
     * Assigned only in doInit after start(); both queuing branches of addDataRequest dereference
     * it with !!, so they fail if reached before doInit.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * The same value sets the MSLHttpStack timeout and the retry-policy timeout on every HTTPS
     * request.
     */
    private val timeoutMs: Int = 10_000

    /**
     * This one instance is passed to repositoryFactory, returned by getWebClient and set on each
     * HTTPS request, so reassigning it affects only later uses.
     */
    @JvmField
    var deviceAuth: DeviceAuthWebClient = DeviceAuthWebClient(context)

    /**
     * MSL requests received while the MSL agent is not ready; the list's own lock guards the
     * copy-and-clear in agentReadyListener.
     */
    private val pendingMslRequests: MutableList<MSLVolleyRequest<*>> =
        Collections.synchronizedList(ArrayList())

    override fun getQueueFactory(): NetworkFactory = requestQueueFactory

    override fun getWebClient(): WebClient = deviceAuth

    override fun getTimeoutMs(): Int = timeoutMs

    /**
     * Registered on the MSL agent in doInit; it either replays or drops the requests saved in
     * pendingMslRequests.
     */
    private val agentReadyListener = object : AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            // Copying and clearing in one locked step means each saved request is taken once; a
            // request resubmitted while MSL is still not ready goes back into the list.
            val savedRequests = synchronized(pendingMslRequests) {
                ArrayList(pendingMslRequests).also { pendingMslRequests.clear() }
            }
            for (pendingMslRequest in savedRequests) {
                addDataRequest(pendingMslRequest)
            }
        }

        // Saved requests are discarded without any callback to their senders.
        override fun onFailed() {
            synchronized(pendingMslRequests) {
                pendingMslRequests.clear()
            }
        }
    }

    override fun doInit() {
        Log.d(TAG, "DataRequestSenderImpl starting doInit.")
        // The speed controller starts only when the setting is on and Build.FINGERPRINT is not
        // "robolectric".
        if (NetworkSpeedSettings.isControlEnabled()
            && !TextUtils.equals("robolectric", Build.FINGERPRINT)
        ) {
            Log.d(TAG, "setControlNetworkSpeed true")
            NetworkSpeedController.start(appContext)
        }

        // Passing this as the DataRequestSender means GraphQL traffic comes back through
        // addDataRequest.
        graphQlRepository = repositoryFactory(
            deviceAuth,
            this
        )
        // Pending MSL requests are sent once the MSL agent is ready
        val mslAgent = registry.getAgent(MslAgent::class.java)!!
        // The !! throws if no MslAgent is registered; doInit then never reaches initCompleted.
        mslAgent.addReadyListener(agentReadyListener)

        val timeout = timeoutMs
        Log.d(TAG, "Creating data request queue with threadPoolsize of 4")
        val httpStack = MSLHttpStack(appContext, requestQueueFactory, timeout)
        // NoCache means responses are never served from a Volley cache; every request goes through
        // ListenerDispatcher over the MSL stack.
        val queue = requestQueueFactory.createNetworkDispatcher(
            NoCache(),
            ListenerDispatcher(appContext, httpStack),
            "msl"
        )
        queue.start()
        requestQueue = queue

        Log.d(TAG, "DataRequestSenderImpl doInit completed.")
        // Reported only after the client, listener and queue are all in place.
        initCompleted(CommonStatus.OK)
    }

    override fun getGraphQLClient(): GraphQlClient {
        // Null until doInit has assigned the client.
        return graphQlRepository ?: throw IllegalStateException("GraphQlClient not initialized")
    }

    /**
     * Holds the agent's lock, so replays from agentReadyListener and normal calls queue one at a
     * time.
     */
    @Synchronized
    override fun addDataRequest(request: NetflixDataRequest?): Boolean {
        if (request == null) {
            Log.w(TAG, "Request is null!")
            return false
        }
        when (request) {
            is MSLVolleyRequest<*> -> {
                val mslRequest: MSLVolleyRequest<*> = request as MSLVolleyRequest<*>
                val mslAgent = registry.getAgent(MslAgent::class.java)!!
                if (!mslAgent.isReady) {
                    Log.w(TAG, "MSL agent is not ready, save request")
                    pendingMslRequests.add(mslRequest)
                    // Returns false even though the request is kept for later replay.
                    return false
                }
                Log.d(TAG, "Adding MSL request ${describe(request)} to queue...")
                val profileGuid: String? = profileGuid(request)
                // A null or empty guid skips the profile check; a non-empty guid whose profile is
                // not ready returns false, and the request is neither queued nor saved.
                if (!profileGuid.isNullOrEmpty()) {
                    if (!mslAgent.isProfileReady(profileGuid)) {
                        return false
                    }
                }

                // The MSL agent prepares the request before it enters the queue.
                mslAgent.prepareRequest(mslRequest)
                requestQueue!!.add(mslRequest)
                return true
            }
            is HttpsVolleyRequest -> {
                val httpsVolleyRequest: HttpsVolleyRequest = request as HttpsVolleyRequest
                Log.d(TAG, "Adding direct request ${describe(request)} to queue...")
                val deviceAuthAgent = registry.getAgent(DeviceAuthAgent::class.java)
                val loggingAgent = registry.getAgent(LoggingAgent::class.java)
                val uAgent = registry.getAgent(UserAgent::class.java)

                val timeout = timeoutMs
                Log.d(TAG, "Setting default timeout value for data request to ${timeout} ms")
                // With timeoutMs at 10000 the policy is 10000 ms with Volley's default retries and
                // backoff; a value of 0 or less would fall back to
                // DefaultRetryPolicy.DEFAULT_TIMEOUT_MS.
                httpsVolleyRequest.setRetryPolicy(
                    DefaultRetryPolicy(if (timeout > 0) timeout else DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                )
                httpsVolleyRequest.setDeviceAuthAgent(deviceAuthAgent)
                httpsVolleyRequest.setLoggingAgent(loggingAgent)
                httpsVolleyRequest.setUserAgent(uAgent)

                httpsVolleyRequest.setWebClient(deviceAuth)
                requestQueue!!.add(httpsVolleyRequest)
                return true
            }
            else -> throw IllegalStateException("Not supported implementation of NetflixDataRequest: " + request.javaClass.simpleName)
        }
    }

    companion object {
        private const val TAG = "nf_networkAgent"

        /**
         * For the given request return a string describing it.
         *
         * @param request The [NetflixDataRequest] to describe
         *
         * @return a descriptive string for the request
         */
        private fun describe(request: NetflixDataRequest): String {
            // Anonymous classes have an empty simple name; only then does an HTTPS request fall
            // back to its resource path, and everything else falls back to "".
            if (StringUtils.isNotEmpty(request.javaClass.simpleName)) {
                return request.javaClass.simpleName
            } else {
                if (request is HttpsVolleyRequest) {
                    val resourcePath = request.getResourcePath()
                    return when (resourcePath) {
                        is String -> resourcePath
                        null -> ""
                        else -> resourcePath.toString()
                    }
                } else {
                    return ""
                }
            }
        }

        /**
         * Access the profile guid if available
         *
         * @param request a [MSLVolleyRequest]
         * @return the profile guid
         */
        private fun profileGuid(request: MSLVolleyRequest<*>) = if (request is NetflixApolloMslVolleyRequest) {
            // A missing header makes the cast of null to String throw, which is caught, so the
            // result is null and no profile check runs.
            try {
                val headers = request.requestHeaders()
                headers["X-Netflix-Internal-Profile-Guid"] as String
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    override val agentName = "NetworkAgent"
}
