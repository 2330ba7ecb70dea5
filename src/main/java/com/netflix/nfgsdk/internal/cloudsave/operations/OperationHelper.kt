package com.netflix.nfgsdk.internal.cloudsave.operations

/** The slot helpers, as the slot ids operation names them. */
internal typealias OperationHelper = com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
