package com.netflix.nfgsdk.internal.cloudsave.metrics

import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger

/** The names the cloud-save operations give the cloud-save event logger. */
typealias MetricsReporter = CloudSaveLogger
typealias CloudSaveMetrics = CloudSaveLogger
typealias CloudSaveMetricsReporter = CloudSaveLogger
