/*
 * Turns a list of MetricConfig entries into one running collector per metric type and reports
 * their data as performance trace events at each navigation-level change. Logger session callbacks
 * post a capture task on the handler thread for the level being left, then stop or restart
 * collectors according to which views skip which metric types. SDK UI visibility and app
 * foreground changes gate collection through isEnabled and traceStarted, and start() does nothing
 * until startMonitoring has set isEnabled. The callbacks and handler tasks share currentLevel,
 * traceStarted, lastUpdateNanos, traceId and the trace builder.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import android.content.Context
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.context.PerformanceTrace
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle.Listener as ActivityLifecycleListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.api.metrics.PerformanceMonitor
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.HistogramProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.BatteryCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.CpuCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.FpsCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.MetricCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.ProcessMemoryCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.RuntimeMemoryCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.SystemMemoryCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SampledMetricCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SnapshotMetricCollector
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.Tracing
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * PerformanceMetricsManager aggregates metric data and sends the data as performanceCapture events
 */
class PerformanceMetricsManager internal constructor(
    private val context: Context,
    private val platform: NetflixPlatform,
    private var traceStarted: Boolean,
    private val metrics: List<MetricConfig>,
    private val handlerProvider: HandlerProvider = DefaultHandlerProvider()) :
    PerformanceMonitor,
    ActivityLifecycleListener {
  companion object : TaggedLogger("PerformanceMetricsManager") {
    /**
     * Minimum time between two captures
     */
    private val addMetricsIntervalNanos = TimeUnit.SECONDS.toNanos(1)
    /**
     * A built trace is logged only if its first event's "dur" exceeds this value, which is
     * 1,000,000 microseconds.
     */
    private val traceDurationThresholdMicros =
      TimeUnit.SECONDS.toMicros(1)

    /**
     * Sampling periods handed to each collector in milliseconds; for example, 5 minutes converts
     * to 300000.
     */
    private val processMemoryIntervalMillis =
      TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
    private val batteryIntervalMillis =
      TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
    private val systemMemoryIntervalMillis =
      TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)

    private val cpuIntervalMillis =
      TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
    private val fpsIntervalMillis =
      TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
    private val runtimeMemoryIntervalMillis =
      TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)

    // Default Metric list
    private val defaultMetricList = listOf(
      MetricConfig(
        MetricType.RuntimeMemory, emptyList(), runtimeMemoryIntervalMillis),
      MetricConfig(
        MetricType.ProcessMemory, emptyList(), processMemoryIntervalMillis),
      MetricConfig(
        MetricType.SystemMemory, emptyList(), systemMemoryIntervalMillis),
    )

    /**
     * Battery, CPU and FPS are not in the default list; callers add these configurations through
     * the getters below.
     */
    private val batteryMetricConfig = MetricConfig(
      MetricType.Battery, emptyList(), batteryIntervalMillis)
    private val cpuMetricConfig = MetricConfig(MetricType.CPU, emptyList(), cpuIntervalMillis)
    private val fpsMetricConfig = MetricConfig(MetricType.FPS, emptyList(), fpsIntervalMillis)

    /**
     * List of metrics collected by default
     */
    fun getDefaultMetrics(): List<MetricConfig> = defaultMetricList

    /**
     * Battery Metric Configuration
     */
    fun getBatteryMetric(): MetricConfig = batteryMetricConfig

    /**
     * CPU Metric configuration
     */
    fun getCpuMetric(): MetricConfig = cpuMetricConfig

    /**
     * FPS Metric Configuration
     */
    fun getFpsMetric(): MetricConfig = fpsMetricConfig
  }

  /**
   * Logger context id of the current PerformanceTrace. It is null until the first resetTrace and
   * is removed before a new one is added, so at most one trace context is held.
   */
  private var traceId: Long? = null
  /**
   * Set by resetTrace; a capture that runs within one second of this time reports nothing.
   */
  private var lastUpdateNanos = TimeSource.nanoTime()
  /**
   * Only startMonitoring sets this to true, so the foreground and session callbacks cannot start
   * collectors while monitoring is off.
   */
  private var isEnabled = false
  private val skippedMetrics: HashSet<MetricType> = HashSet()
  /**
   * Maps a view to the metric types that must not run while that view is current; it is filled as
   * a side effect of building metricsByType.
   */
  private val metricsByView = mutableMapOf<AppView, MutableList<MetricType>>()
  /**
   * For example, a CPU config whose skippedMetrics holds viewA adds CPU under viewA. If two
   * configs share a type, toMap keeps the last collector, but both configs' views are still
   * registered.
   */
  private val metricsByType: Map<MetricType, MetricCollector> = metrics.map { metric ->
    metric.skippedMetrics.forEach { view -> metric.metricType.also { metricsByView.getOrPut(view) { mutableListOf() }.add(it) } }
    when (metric.metricType) {
      MetricType.FPS -> MetricType.FPS to FpsCollector(
        context, handlerProvider, metric.intervalInMs, metric.options)
      MetricType.CPU -> MetricType.CPU to CpuCollector(
        handlerProvider, metric.intervalInMs, metric.options)
      MetricType.Battery -> MetricType.Battery to BatteryCollector(
        context, handlerProvider, metric.intervalInMs, metric.options)
      MetricType.SystemMemory -> MetricType.SystemMemory to SystemMemoryCollector(
        context, handlerProvider, metric.intervalInMs, metric.options)
      MetricType.RuntimeMemory -> MetricType.RuntimeMemory to RuntimeMemoryCollector(
        handlerProvider, metric.intervalInMs, metric.options)
      MetricType.ProcessMemory -> MetricType.ProcessMemory to ProcessMemoryCollector(
        context, handlerProvider, metric.intervalInMs, metric.options)
    }
  }.toMap()
  /**
   * Collects summary statistics, histograms and captures for the current trace until resetTrace
   * clears it and begins a new one.
   */
  private val metricsFactory = PerformanceTraceBuilder()
  private var currentLevel: NavigationLevel? = null
  private val sessionListener = object :
    SessionListener {
    override fun onStartSession(session: Session) {
      if (session is NavigationLevel) {
        // On the first navigation level, the level is captured against itself because no earlier
        // level exists.
        if (currentLevel == null) {
          currentLevel = session
        }
        // Captures the data of the level being left before currentLevel moves to the new session;
        // traceStarted selects foreground or background state.
        postCapture(currentLevel, traceStarted)
        // traceStarted becomes true even when start() returned early because monitoring is
        // disabled.
        if (!traceStarted) {
          start()
          traceStarted = true
        }
        // currentLevel still holds the old level here, so this moves collectors from the old view
        // to the new one.
        updateSnapshot(
          currentLevel?.view, session.view
        )
        currentLevel = session
      }
    }

    override fun onEndSession(session: Session, sessionEnded: SessionEnded) {
      if (session is NavigationLevel) {
        postCapture(session, traceStarted)
        // After the ended level is captured, the collector's current level replaces it, which may
        // be null.
        currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
        updateSnapshot(
          session.view,
          currentLevel?.view)
      }
    }
  }

  private val appListener = object : AppVisibility.ForegroundListener {
    override fun onForeground(appVisibility: AppVisibility) {
      start()
    }

    override fun onBackground(appVisibility: AppVisibility) {
      // Clearing traceStarted first makes the next session start report in background state and
      // keeps start() from resetting the trace.
      traceStarted = false
      stop()
    }
  }

  /**
   * Registers for foreground and session callbacks and takes the current navigation level, so
   * start() can honor view skips before any session event arrives.
   */
  init {
    platform.serviceManager.getActivityProvider().addForegroundListener(appListener)
    NavigationLevelCollector.initListener()
    Logger.addSessionListeners(sessionListener)
    if (currentLevel == null) {
      currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
    }
  }

  override fun startMonitoring() {
    isEnabled = true
    start()
  }

  override fun stopMonitoring() {
    isEnabled = false
    stop()
  }

  // The SDK's screens being shown or hidden (QoeLifecycle) starts and stops the monitoring.
  override fun onUiVisible() = startMonitoring()

  override fun onUiHidden() = stopMonitoring()

  /**
   * start metrics collection. On every start a trace ID is used which groups
   * all events collected in the trace together.
   */
  fun start() {
    if (!isEnabled) return
    // A running trace is replaced, which discards anything collected into it before this start.
    if (traceStarted) resetTrace()
    metricsByType.forEach {
      // With no current level, metricsByView[null] is null, so every non-skipped collector starts.
      if (!skippedMetrics.contains(it.value.metricType) &&
        metricsByView[currentLevel?.view]?.contains(it.value.metricType) != true) it.value.start()
    }
  }

  /**
   * stop all metric collectors.
   */
  fun stop() {
    metricsByType.forEach {
      it.value.stop()
    }
  }

  /**
   * Resets the collected data and takes a new sample for sampled collectors
   * that are still running.
   */
  private fun updateMetrics() {
    // Clears each collector and takes a fresh first sample for sampled ones still running, so the
    // next window starts with a value.
    metricsByType.forEach { (_, collector) ->
      collector.reset()
      if (collector is SampledMetricCollector && collector.isRunning()) collector.update()
    }
  }

  /**
   * Starts a new performance trace and replaces the trace context in the logger.
   */
  private fun resetTrace() {
    lastUpdateNanos = TimeSource.nanoTime()
    metricsFactory.clear()
    metricsFactory.begin("performanceCapture")
    // The old trace context is removed before the new one is added, so events are not tagged with
    // two traces.
    traceId?.let { Logger.removeContext(it) }
    traceId = Logger.addContext(PerformanceTrace())
  }

  /**
   * Posts a task that takes all the data collected for the view that is being
   * navigated away from and puts it into a performanceCapture event and
   * one PerformanceTraceReported event.
   */
  private fun postCapture(level: NavigationLevel?, foreground: Boolean) {
    // The level and foreground flag are fixed when the task is posted, but the builder,
    // lastUpdateNanos and the collectors are read when the task runs.
    handlerProvider.handler.post {
      val metricsFactory = this.metricsFactory
      if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
        Tracing.beginSection("PerformanceCapture")
      }
      // If a reset happened 0.4 s ago, the data is discarded and no event is built.
      if (TimeSource.nanoTime() - lastUpdateNanos < addMetricsIntervalNanos) {
        updateMetrics()
      } else {
        val performanceCapture = JSONObject()
        var isMetricCreated = false

        // Each collector's JSON keys go into one shared object, so a later collector overwrites an
        // earlier one's key of the same name.
        metricsByType.forEach { (_, metric) ->
          // In the foreground only snapshot collectors take a new sample
          if (!foreground || metric is SnapshotMetricCollector) metric.update()
          if (metric.hasData()) {
            metric.getSummaryStatistics().forEach { (name, summary) ->
              summary?.let {
                metricsFactory.addSummaryStatistics(
                    "performanceCapture", name, it)
              }
            }
            if (metric is HistogramProvider) {
              metric.getHistograms().forEach { (name, data) ->
                data?.let {
                  metricsFactory.addHistogram(
                    "performanceCapture", name, it)
                }
              }
            }
            metric.toJson()?.let { json ->
              json.keys().forEach { key -> performanceCapture.put(key, json.get(key)) }
            }
            isMetricCreated = true
          }
        }

        // No capture or event is produced when no collector had data.
        if (isMetricCreated) {
          metricsFactory.addCapture(
            "performanceCapture", if (foreground) NetlixAppState.foreground else NetlixAppState.background, level?.view, performanceCapture)
        }
        if (isMetricCreated) {
          // The factory makes the built event a SystemPerformanceTraceReported; it is logged only
          // when shouldEndTrace passes.
          val traceEvent = metricsFactory.build(PerformanceTraceFactory())
          if (traceEvent.shouldEndTrace()) {
            Logger.logEvent(traceEvent)
          }
        }
      }
      // Both branches end by clearing collectors and starting a new trace, so every capture begins
      // a fresh window.
      updateMetrics()
      resetTrace()
      // Closes the section opened above under the same fingerprint check.
      if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
        Trace.endSection()
      }
    }
  }

  /**
   * Stops collectors whose metric is skipped on the new view and starts
   * the others again.
   */
  private fun updateSnapshot(previousView: AppView?, currentView: AppView?) {
    // Acts only when the new view is known and some skip rule exists. For example, with CPU
    // skipped on viewB, moving from A to B stops CPU, and moving back to A restarts it if
    // monitoring is enabled.
    if ((metricsByView.containsKey(previousView) || metricsByView.containsKey(currentView) ||
          skippedMetrics.isNotEmpty()) && currentView != null) {
      metricsByType.forEach { (_, collector) ->
        if (collector.isRunning()) {
          // Collectors skipped on the new view are stopped first; any stopped collector not
          // skipped there is started again while monitoring is enabled.
          if (metricsByView[currentView]?.contains(collector.metricType) == true ||
            skippedMetrics.contains(collector.metricType)) {
            collector.stop()
          }
        }
        if (isEnabled && !collector.isRunning()) {
          if (metricsByView[currentView]?.contains(collector.metricType) == true ||
            skippedMetrics.contains(collector.metricType)) {
            // Leaves this collector stopped and moves on to the next one.
            return@forEach
          }
          collector.start()
        }
      }
    }
  }

  /**
   * PerformanceTraceReported is logged only if its JSON data says its duration
   * is larger than the threshold.
   */
  private fun PerformanceTraceReported.shouldEndTrace(): Boolean {
    // Reads "dur" from the first entry of "traceEvents". A duration of 1,500,000 passes; a missing
    // array or a non-object entry throws and yields false.
    return try {
      (data.getJSONArray("traceEvents").get(0) as JSONObject)
        .getLong("dur") > traceDurationThresholdMicros
    } catch (e: Exception) {
      val entry = LogEntry()
      entry.message = "Error checking if we should endSystemPerformanceTrace"
      entry.throwable = e
      // With no tag set on the entry, the companion's logTag is used.
      val tag = entry.tag ?: logTag
      if (entry.throwable != null) {
        Log.logThrowable(tag, entry.throwable!!, entry.message)
      } else if (entry.message != null) {
        Log.logMessage(tag, entry.message!!)
      }
      false
    }
  }

  /**
   * Supplies the builder with the event type to create from the assembled trace JSON, parent id
   * and time.
   */
  private class PerformanceTraceFactory : PerformanceTraceBuilder.EventFactory {
    override fun create(data: JSONObject, parentId: Long?, time: Long): SystemPerformanceTraceReported {
      return SystemPerformanceTraceReported(data, parentId, time)
    }
  }
}
