/*
 * Starts a group of game feature components (achievements, social reporter, discovery UI, player
 * handle and SDK notifications) once the service agent initializes. doInit runs on the IO
 * dispatcher, gets the user, config and identity agents from the registry, and resolves social
 * settings from config, with local preference overrides taking precedence. It then starts each
 * component in parallel and waits for them. Shared mutable state (metricsEnabled, socialMode,
 * featureFlags, socialConfig) is written by the resolve helpers and read when components are
 * initialized; launched observers keep it current. If social starts disabled, one-shot observers
 * re-initialize the reporter and notifications once config enables it.
 */
package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.games.common.ContextHolder
import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl as DiscoveryUiInitializer
import com.netflix.games.progression.achievements.AchievementUiAgent as AchievementsCollector
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.agent.SocialUiAgentImpl as SocialFeatureReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.agents.IdentityAgent
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgentImpl as PlayerIdentityManager
import com.netflix.nfgsdk.internal.sdknotification.NotificationFeature as SdkNotificationFeature
import com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgent as SdkNotificationManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class GameFeaturesAgent(
    platformContext: PlatformClientContext,
    configOverrides: List<String>,
    logger: ClLogger,
) : ServiceAgent(platformContext, configOverrides, logger) {

    /**
     * One holder is passed to both the achievements collector and the social reporter, so they
     * share the same context wrapper.
     */
    private val contextHolder = ContextHolder(platformContext.getContext())
    private val achievementsCollector = AchievementsCollector(
        platformContext.getContext(),
        contextHolder
    )
    private val socialFeatureReporter = SocialFeatureReporter(
        platformContext.getContext(),
        contextHolder
    )
    private val discoveryUiAgent = DiscoveryUiInitializer()

    private val autoHandleAgent = PlayerIdentityManager(platformContext.getContext())
    /**
     * Lazy, so the notification manager is only built when registration or a deferred reinitialize
     * first reads value.
     */
    private val notificationSetLazy = lazy { createNotificationSet(platformContext) }
    override val agentName = "GameFeaturesAgent"

    fun getAchievementsCollector() = achievementsCollector
    fun getCompositeCollector() = socialFeatureReporter
    internal fun getDiscoveryUiAgent() = discoveryUiAgent
    internal fun getAutoHandleAgent() = autoHandleAgent

    /**
     * Written during init and from flow collectors in separately launched coroutines, hence
     * atomic.
     */
    private var metricsEnabled = AtomicBoolean(false)
    private var socialMode = SocialUiMode.NONE
    private var featureFlags = SocialFeatureFlags()
    private var socialConfig = WebViewConfig()

    override fun doInit() {
        launch(Dispatchers.IO) {
            try {
                Log.d("nf_gameFeaturesAgent", "Init game features")
                // coroutineScope suspends until every async child ends and rethrows a child's
                // failure here, so the catch sees it. initCompleted is still reported with OK
                // after a failure, because the catch only logs.
                coroutineScope { initSocialFeatures() }
            } catch (e: Exception) {
                Log.e("nf_gameFeaturesAgent", e, "Game features init failed")
            }
            initCompleted(CommonStatus.OK)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.initSocialFeatures() {
        // The three registry lookups run concurrently; requireNotNull throws if any agent is
        // absent, which fails the whole scope.
        val userAgentDeferred = async { requireNotNull(registry.getAgent(UserAgent::class.java)) }
        val servicesConfigDeferred = async { requireNotNull(registry.getAgent(SdkConfigAgent::class.java)) }
        // The social identity agent
        val socialDeferred =
            async {
                requireNotNull(registry.getAgent(IdentityAgent::class.java))
            }
        val userAgent = userAgentDeferred.await()
        val socialAgent = socialDeferred.await()
        val services = servicesConfigDeferred.await()
        // Must run before any task is launched, because it sets the mode, flags, config and
        // enabled state that the reporter's doInit reads below.
        setSocialFeatureEnabled(services)

        val socialDeferredTasks =
            mutableListOf<Deferred<*>>()

        socialDeferredTasks.add(async {
            achievementsCollector.doInit(
                userAgent
            )
        })
        socialDeferredTasks.add(async {
            discoveryUiAgent.attach(
                userAgent
            )
        })
        socialDeferredTasks.add(async {
            autoHandleAgent.initialize(
                userAgent,
                socialAgent as IdentityAgent
            )
        })

        // Snapshot so the reporter's first init and the choice to install the deferred observer
        // agree on one value.
        val isInitialEnabled = metricsEnabled.get()
        socialDeferredTasks.add(async {
            socialFeatureReporter.doInit(
                "init",
                userAgent,
                isInitialEnabled,
                socialMode,
                services,
                featureFlags,
                socialConfig
            )
        })
        // When social starts disabled, this waits for config to enable it and then re-runs the
        // reporter's init with the current state.
        if (!isInitialEnabled) {
            observeSocialFeature(services) {
                reportEnabledDeferred(
                    userAgent,
                    services
                )
            }
        }

        // These collectors are launched apart from socialDeferredTasks, so awaitAll does not wait
        // on them.
        observeSocialFlags(services)
        observeSocialMode(services)
        // Notification registration is added only after this, so it starts once the four earlier
        // tasks have finished. The enclosing coroutineScope still waits for the later task.
        socialDeferredTasks.awaitAll()
        if (SdkNotificationFeature.isEnabled) {
            socialDeferredTasks.add(async {
                notificationSetLazy.value.register(
                    userAgent,
                    context.getUiApi().getGamesMenuButtonInfoProvider(),
                    metricsEnabled.get()
                )
            })
            if (!isInitialEnabled) {
                observeSocialFeature(services) { reportNotificationDeferred() }
            }
        }
    }

    private fun createNotificationSet(platformContext: PlatformClientContext) =
        SdkNotificationManager(
            platformContext.getContext()

        )

    /**
     * A preference override can only force a flag on. For example, a stored "true" or "TRUE" gives
     * FeatureFlag(true), while null or "false" (toBoolean gives false) falls back to the config's
     * flag.
     */
    private fun resolveFeatureFlags(servicesConfig: SocialFeatureFlags) {
        val blocking = PreferenceUtils.getStringPref(appContext, "enable_social_feature_blocking", null)
        val friends = PreferenceUtils.getStringPref(appContext, "enable_social_feature_friends", null)
        val reporting = PreferenceUtils.getStringPref(appContext, "enable_social_feature_reporting", null)
        val settings = PreferenceUtils.getStringPref(appContext, "enable_social_feature_settings", null)
        featureFlags = SocialFeatureFlags(
            if (blocking.toBoolean()) FeatureFlag(true)
            else servicesConfig.blocking,
            if (friends.toBoolean()) FeatureFlag(true)
            else servicesConfig.friends,
            if (reporting.toBoolean()) FeatureFlag(true)
            else servicesConfig.reporting,
            if (settings.toBoolean()) FeatureFlag(true)
            else servicesConfig.settings
        )
    }

    /**
     * The stored string "true" forces WEBVIEW; any other value, including null, keeps the mode
     * from config.
     */
    private fun resolveSocialMode(mode: SocialUiMode) {
        val useWebview = PreferenceUtils.getStringPref(appContext, "enable_webview_ui_experience", null)
        socialMode =
            if (useWebview.toBoolean()) SocialUiMode.WEBVIEW
            else mode
    }

    /**
     * A non-null "enable_menu_2" preference always wins, even "false". Without it, config is
     * consulted only while the flag is false, so a true value set earlier stays true. For example,
     * pref null with config true gives true; pref "false" with config true gives false.
     */
    private fun setSocialFeatureEnabled(services: SdkConfigAgent): Boolean {
        Log.d("nf_gameFeaturesAgent", "setSocialFeatureEnabled: init: $metricsEnabled")
        resolveSocialMode(services.getSocialUiMode())
        resolveFeatureFlags(services.getSocialFeatureFlags())
        socialConfig = services.getSocialUiConfig()
        val enabledFlag = PreferenceUtils.getStringPref(appContext, "enable_menu_2", null)
        Log.d("nf_gameFeaturesAgent", "setSocialFeatureEnabled: $enabledFlag")
        if (enabledFlag != null) {
            metricsEnabled.set(enabledFlag.toBoolean())
            return metricsEnabled.get()
        }
        Log.d("nf_gameFeaturesAgent", "setSocialFeatureEnabled: $metricsEnabled")

        // Fall back to the config agent's flag when no override is set
        if (!metricsEnabled.get()) {
            metricsEnabled.set(services.isSocialEnabled())
        }
        Log.d("nf_gameFeaturesAgent", "setSocialFeatureEnabled done: $metricsEnabled ")
        return metricsEnabled.get()
    }

    /**
     * Only true emissions go on. setSocialFeatureEnabled then re-resolves all settings, and
     * onFound runs only if the result is true; take(1) ends collection after the first match. A
     * config true masked by a "false" preference is filtered out, and the observer keeps waiting.
     */
    private fun observeSocialFeature(services: SdkConfigAgent, onFound: () -> Unit) {
        launch {
            services.observeSocialEnabled().filter { it }
                .map { setSocialFeatureEnabled(services) }
                .filter { it }
                .take(1)
                .collect {
                    onFound.invoke()
                }
        }
    }

    /**
     * On each emission, overrides are applied again before the resolved flags are pushed to the
     * reporter.
     */
    private fun observeSocialFlags(services: SdkConfigAgent) {
        launch {
            services.observeSocialFeatureFlags()
                .collect { servicesFlags: SocialFeatureFlags ->
                    resolveFeatureFlags(servicesFlags)
                    socialFeatureReporter.setSocialFeatureFlags(featureFlags)
                }

        }
    }

    /**
     * Applies the WEBVIEW preference to each new mode before passing it on.
     */
    private fun observeSocialMode(services: SdkConfigAgent) {
        launch {
            services.observeSocialUiMode().collect { newSocialMode ->
                resolveSocialMode(newSocialMode)
                socialFeatureReporter.setSocialUiExperience(socialMode)
            }
        }
    }

    /**
     * Reads the current shared state, not the values captured at first init.
     */
    private fun reportEnabledDeferred(userAgent: UserAgent, services: SdkConfigAgent) {
        socialFeatureReporter.doInit(
            "Social-enabled (deferred)",
            userAgent,
            metricsEnabled.get(),
            socialMode,
            services,
            featureFlags,
            socialConfig
        )
    }

    /**
     * Reinitializes notifications with the enabled value as it is now.
     */
    private fun reportNotificationDeferred() {
        notificationSetLazy.value.reinitialize(
            "Social-enabled (deferred)",
            metricsEnabled.get()
        )
    }

    companion object
}
