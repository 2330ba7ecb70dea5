package com.netflix.nfgsdk.internal.cloudsave.api

/** The cloud-save event logger, as the conflict resolution reports to it. */
typealias CloudSaveApi = com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger
