package com.netflix.nfgsdk.internal.cloudsave.errors

/** The cloud-save event logger, as the pending-slot sync reports its errors to it. */
typealias ErrorReporter = com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger
