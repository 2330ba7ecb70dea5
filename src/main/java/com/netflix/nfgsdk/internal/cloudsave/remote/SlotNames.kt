package com.netflix.nfgsdk.internal.cloudsave.remote

/** The slot delete (NgpProgressDeleteSlot) and its answer, as the delete operation names them. */
typealias SlotUpload = com.netflix.nfgsdk.internal.cloudsave.service.SlotMutation
typealias PendingSlot = MutateSlotResponse
