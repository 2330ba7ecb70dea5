package com.netflix.nfgsdk.internal.cloudsave.network

/** The slot read (NgpProgressReadSlot) and its answer, as the slot read operation names them. */
typealias ReadSlotRequest = com.netflix.nfgsdk.internal.cloudsave.service.BlobFetchService
typealias ReadSlotResponse = com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse
