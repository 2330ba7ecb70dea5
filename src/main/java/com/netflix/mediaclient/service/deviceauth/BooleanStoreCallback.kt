package com.netflix.mediaclient.service.deviceauth

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class BooleanStoreCallback(
    private val callback: (Boolean) -> Unit,
) : NgpStoreApi.StoreReadCallback<Boolean> {
    /**
     * The callback gets true for a null or false result, and false only when the read returned
     * true.
     */
    override fun onNgpStoreReadDone(readResult: Boolean?) {
        // A missing result is treated the same as false.
        callback(readResult == null || readResult == false)
    }

    /**
     * Only a true result counts as valid.
     */
    override fun isResponseValid(readResult: Boolean?) = readResult == true
}
