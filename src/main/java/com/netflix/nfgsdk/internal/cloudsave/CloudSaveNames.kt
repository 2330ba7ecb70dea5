package com.netflix.nfgsdk.internal.cloudsave

/** The names the cloud-save operations give the status of a slot request and the runtime helpers. */
typealias SyncResult = CloudSaveStatus
internal typealias SdkRuntime = com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
