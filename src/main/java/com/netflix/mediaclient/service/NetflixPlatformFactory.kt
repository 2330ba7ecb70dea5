package com.netflix.mediaclient.service

import android.view.View
import android.view.ViewConfiguration
import com.netflix.apiclient.GraphQLClientFactory
import com.netflix.fcm.GamesFcmAgent
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.NetworkClientImpl
import com.netflix.mediaclient.reflect.ReflectionCache
import com.netflix.mediaclient.service.config.SdkConfigAgentImpl
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl
import com.netflix.mediaclient.service.deviceauth.FilesFactory
import com.netflix.mediaclient.service.deviceauth.http.DeviceAuthHttpClientFactory
import com.netflix.mediaclient.service.downloadrate.NetworkDownloadRateAgentFactory
import com.netflix.mediaclient.service.exposure.manager.ExposureManagerFactory
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.logging.LoggingStoreFactory
import com.netflix.mediaclient.service.msl.MslAgentImpl
import com.netflix.mediaclient.service.network.DnsResolver
import com.netflix.mediaclient.service.network.NetworkAgentImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentExtended
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import java.lang.reflect.Constructor

object NetflixPlatformFactory {

    private val graphQLClientFactory = GraphQLClientFactory()

    private val loggingAgentNames = emptyList<String>()
    private val networkAgentNames = emptyList<String>()

    /**
     * Each list is passed as that agent's agentNames and holds other agents' agentName values. An
     * empty list names no other agent.
     */
    private val deviceAuthAgentNames = listOf("NetworkAgent")
    private val mslAgentNames = listOf("DeviceAuthAgent")
    private val userAgentNames = listOf("MSLAgent")
    private val appTypeAgentNames = listOf("UserAgent")
    private val fcmAgentNames = listOf("MSLAgent")
    private val userAgentExtendedNames = listOf("GameSession")
    private val sdkConfigAgentNames = listOf("GameSession")
    private val syntheticAllocationAgentNames = listOf("GameSession")
    private val realTimeEventAgentNames = listOf("SdkConfigAgent")
    private val networkDownloadRateAgentNames = listOf("SdkConfigAgent")
    private val exposureManagerAgentNames = listOf("WebsocketAgent")

    /**
     * Keeps concurrent callers from building two agent sets at the same time.
     */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext, clLogger: ClLogger): NetflixPlatformImpl {
        Log.d("nf_NetflixPlatformFactory", "NetflixPlatformFactory::createNetflixPlatform...")
        val netflixContext = clientContext.getAndroidContext()
        val loggingStore = LoggingStoreFactory.create(netflixContext)
        val agents = buildList<Agent> {
            // The !! throws NullPointerException if LoggingStoreFactory returns null, which aborts
            // platform creation.
            add(LoggingAgent(clientContext, loggingStore!!, loggingAgentNames, clLogger))

            val networkClient = NetworkClientImpl(netflixContext)
            add(
                NetworkAgentImpl(
                    clientContext,
                    networkAgentNames,
                    clLogger,
                    ::createGraphQLClient,
                    networkClient
                )
            )
            // One http client factory is shared by the device auth and MSL agents. It gets its own
            // DefaultClLogger, not the clLogger argument.
            val httpClientFactory = DeviceAuthHttpClientFactory(clientContext.getAndroidContext(), DefaultClLogger())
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

            add(GamesFcmAgent(clientContext, fcmAgentNames, clLogger))

            // This single instance is handed to the app type agent, SdkConfigAgentImpl and
            // UserAgentExtended, so it must be created before them.
            val userAgentImpl = UserAgentImpl(clientContext, userAgentNames, clLogger)
            add(userAgentImpl)
            // The agent's constructor is resolved through the reflection cache
            val appTypeAgent = try {
                ((ReflectionCache.get(1842119202)
                    ?: ReflectionCache.lookup(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        46 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        261 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        1347493204,
                        false,
                        null,
                        arrayOf(
                            PlatformClientContext::class.java,
                            List::class.java,
                            ClLogger::class.java,
                            UserAgent::class.java
                        )
                    )) as Constructor<*>).newInstance(clientContext, appTypeAgentNames, clLogger, userAgentImpl)
            } catch (e: Throwable) {
                // Constructor.newInstance wraps exceptions thrown by the constructor in
                // InvocationTargetException. Rethrowing the cause surfaces the agent's own
                // exception, and other throwables are rethrown unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            add(appTypeAgent as Agent)
            // Created before UserAgentExtended, which takes this instance as a constructor
            // argument.
            val sdkConfigAgent = SdkConfigAgentImpl(clientContext, sdkConfigAgentNames, clLogger, userAgentImpl)
            add(sdkConfigAgent)
            add(UserAgentExtended(clientContext, userAgentExtendedNames, clLogger, userAgentImpl, sdkConfigAgent))
            add(RealTimeEventAgent(clientContext, realTimeEventAgentNames, clLogger))
            add(SyntheticAllocationAgent(clientContext, syntheticAllocationAgentNames, clLogger))
            add(NetworkDownloadRateAgentFactory.create(clientContext, networkDownloadRateAgentNames, clLogger))
            add(ExposureManagerFactory.create(clientContext, exposureManagerAgentNames, clLogger))

        }
        return NetflixPlatformImpl(clientContext, agents, emptyList())
    }

    private fun createGraphQLClient(filesFactory: FilesFactory, dnsResolver: DnsResolver): GraphQlClient {
        return graphQLClientFactory.create(filesFactory, dnsResolver)
    }
}
