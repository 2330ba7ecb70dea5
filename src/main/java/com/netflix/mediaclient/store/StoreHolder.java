package com.netflix.mediaclient.store;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.ESNEncoder;

import org.json.JSONException;

/**
 * Singleton class responsible for initialization and returning common store.
 *
 * Usage:
 * StoreHolder.INSTANCE.init(context, provider);
 * KeyValueStore storage = StoreHolder.INSTANCE.getStore();
 */
public enum StoreHolder {
    INSTANCE;

    private EsnStore store;

    /**
     * Each call replaces the held store with a new EsnStore, which loads itself while being
     * constructed.
     */
    public final void init(final Context context, final ESNEncoder provider) throws JSONException {
        store = new EsnStore(context, provider);
    }

    /**
     * Returns null until init has completed without throwing.
     */
    public final KeyValueStore getStore() {
        return store;
    }
}
