package com.netflix.nfgsdk.internal.cloudsave.db

/** The names the cloud-save operations give the slot store, a local/remote slot pair and a slot's state. */
typealias SlotDatabase = DatabaseManager
typealias SlotRecord = SlotTuple
typealias SlotLookupResult = SlotTuple
typealias SlotPair = SlotTuple
typealias SlotInfo = SlotTuple
typealias SlotSyncState = SlotState
