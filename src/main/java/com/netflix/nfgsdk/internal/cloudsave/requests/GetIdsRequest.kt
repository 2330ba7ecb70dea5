package com.netflix.nfgsdk.internal.cloudsave.requests

/** The slot id list (NgpProgressGetSlotIds), as the slot ids operation names it. */
typealias GetIdsRequest = com.netflix.nfgsdk.internal.cloudsave.remote.ListSlots
