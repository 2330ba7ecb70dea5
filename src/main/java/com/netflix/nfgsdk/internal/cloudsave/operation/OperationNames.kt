package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils

/** The base operation, the slot helpers and the pending delete under the names the operations use. */
typealias SlotOperation<T> = CloudSaveOperation<T>
typealias BaseSyncOperation<T> = CloudSaveOperation<T>
internal typealias SlotSync = CloudSaveUtils
internal typealias SlotStore = CloudSaveUtils
internal typealias ReadSlotHelper = CloudSaveUtils
internal typealias CloudSaveSync = CloudSaveUtils
internal typealias UploadOperation = DeleteSlotOperation
