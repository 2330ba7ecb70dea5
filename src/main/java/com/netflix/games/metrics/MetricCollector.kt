package com.netflix.games.metrics

import com.netflix.games.logging.Logger

/** The sink the SDK's call metrics (start, outcome, duration) are reported to. */
typealias MetricCollector = Logger
