package com.netflix.nfgsdk.internal.cloudsave.sync

/** The helpers and operations the pending-slot sync runs, under its names. */
internal typealias CloudSaveTracing = com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
internal typealias PendingDeleteSync = com.netflix.nfgsdk.internal.cloudsave.operation.DeleteSlotOperation
internal typealias SlotConflictResolver = com.netflix.nfgsdk.internal.cloudsave.operation.ConflictResolver
