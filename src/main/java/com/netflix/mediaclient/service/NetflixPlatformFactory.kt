/*
 * Builds the platform's full set of agents in one pass and wraps them in a NetflixPlatformImpl.
 * Each agent is constructed with the client context, a logger and a fixed list of agent names, and
 * some objects are shared between agents: one HTTP client factory goes to both the device-auth and
 * MSL agents, and one user agent goes to the game session, SDK config and game user manager
 * agents. GraphQL clients come from a single factory this object holds, reached through a function
 * reference given to the network agent. Each call builds a new platform, since this object caches
 * nothing.
 */
package com.netflix.mediaclient.service

import com.netflix.apiclient.GraphQLClientFactory
import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.DefaultNetworkFactory
import com.netflix.mediaclient.service.config.SdkConfigAgentImpl
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl
import com.netflix.mediaclient.service.deviceauth.DeviceAuthWebClient
import com.netflix.mediaclient.service.deviceauth.http.DeviceAuthHttpClientFactory
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.logging.LoggingStoreFactory
import com.netflix.mediaclient.service.msl.MslAgentImpl
import com.netflix.mediaclient.service.network.DataRequestSender
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentFactory
import com.netflix.mediaclient.service.user.GameUserManagerImpl
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.websocket.WebsocketAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.gameplay.GameSessionAgentImpl
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

object NetflixPlatformFactory {

    /**
     * Held for the object's lifetime, so every GraphQL client made through createGraphQLClient
     * comes from this one factory.
     */
    private val graphQLClientFactory = GraphQLClientFactory()

    /**
     * Each of these lists is handed to exactly one agent below as its agentNames, and the logging
     * and network agents get empty lists.
     */
    private val loggingAgentNames = emptyList<String>()
    private val networkAgentNames = emptyList<String>()

    private val deviceAuthAgentNames = listOf("NetworkAgent")
    private val mslAgentNames = listOf("DeviceAuthAgent")
    private val userAgentNames = listOf("MSLAgent")
    private val appTypeAgentNames = listOf("UserAgent")
    private val fcmAgentNames = listOf("MSLAgent")
    private val userAgentExtendedNames = listOf("GameSession")
    /**
     * Several agents get the same value, for example the SDK config, game user manager and
     * synthetic allocation agents all receive ["GameSession"].
     */
    private val sdkConfigAgentNames = listOf("GameSession")
    private val syntheticAllocationAgentNames = listOf("GameSession")
    private val realTimeEventAgentNames = listOf("SdkConfigAgent")
    private val networkDownloadRateAgentNames = listOf("SdkConfigAgent")
    private val exposureManagerAgentNames = listOf("WebsocketAgent")

    /**
     * Synchronized on the object, so concurrent calls build their platforms one at a time.
     */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext, clLogger: ClLogger): NetflixPlatformImpl {
        Log.d("nf_NetflixPlatformFactory", "NetflixPlatformFactory::createNetflixPlatform...")
        val netflixContext = clientContext.getContext()
        val loggingStore = LoggingStoreFactory.create(netflixContext)
        // The list keeps the order of the add calls, so the platform receives the agents in
        // exactly this build order.
        val agents = buildList<Agent> {
            // Throws NullPointerException if LoggingStoreFactory.create returned null, before any
            // other agent is built.
            add(LoggingAgent(clientContext, loggingStore!!, loggingAgentNames, clLogger))

            val networkClient = DefaultNetworkFactory(netflixContext)
            add(
                NetworkAgent(
                    clientContext,
                    networkAgentNames,
                    clLogger,
                    ::createGraphQLClient,
                    networkClient
                )
            )
            // Built once and passed to both the device-auth and MSL agents, and it gets its own
            // DefaultClLogger rather than the clLogger argument.
            val httpClientFactory = DeviceAuthHttpClientFactory(clientContext.getContext(), DefaultClLogger())
            add(
                DeviceAuthAgentImpl(
                    clientContext,
                    deviceAuthAgentNames,
                    clLogger,
                    httpClientFactory
                )
            )

            add(
                MslAgentImpl(
                    clientContext,
                    httpClientFactory,
                    mslAgentNames,
                    clLogger
                )
            )

            add(MessagingOnboardingAgent(clientContext, fcmAgentNames, clLogger))

            // Kept in a local because the game session, SDK config and game user manager agents
            // each take this same instance.
            val userAgentImpl = UserAgentImpl(clientContext, userAgentNames, clLogger)
            add(userAgentImpl)
            // The game session agent ("GameSession"), which the agents below depend on.
            add(GameSessionAgentImpl(clientContext, appTypeAgentNames, clLogger, userAgentImpl))
            // Also kept in a local so the game user manager, added next, receives this same SDK
            // config agent.
            val sdkConfigAgent = SdkConfigAgentImpl(clientContext, sdkConfigAgentNames, clLogger, userAgentImpl)
            add(sdkConfigAgent)
            add(GameUserManagerImpl(clientContext, userAgentExtendedNames, clLogger, userAgentImpl, sdkConfigAgent))
            add(WebsocketAgent(clientContext, realTimeEventAgentNames, clLogger))
            add(SyntheticAllocationAgent(clientContext, syntheticAllocationAgentNames, clLogger))
            add(GameFeaturesAgent(clientContext, networkDownloadRateAgentNames, clLogger))
            add(NrtsAgentFactory.create(clientContext, exposureManagerAgentNames, clLogger))

        }
        // The platform receives the agents in build order, with an empty list as its third
        // argument.
        return NetflixPlatformImpl(clientContext, agents, emptyList())
    }

    /**
     * Matches the function type NetworkAgent takes, so the network agent can get a client for a
     * given device-auth web client and request sender.
     */
    private fun createGraphQLClient(webClient: DeviceAuthWebClient, dataRequestSender: DataRequestSender): GraphQlClient {
        return graphQLClientFactory.create(webClient, dataRequestSender)
    }
}
