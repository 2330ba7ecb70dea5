package com.netflix.mediaclient.store;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.ESNEncoder;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;

/**
 * Common base for key-value stores that depend on an ESN provider.
 */
abstract class EsnProviderBase implements KeyValueStore {

    /**
     * Set once in the constructor, and only after both null checks pass.
     */
    protected ESNEncoder esnProvider;
    protected Context context;

    /**
     * Both arguments must be non-null. load() runs from this constructor before subclass field
     * initializers, so implementations must not depend on those fields.
     */
    EsnProviderBase(Context context, ESNEncoder esnProvider) throws JSONException {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        }
        if (esnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        }
        this.esnProvider = esnProvider;
        this.context = context;
        /* Initialize the store */
        load();
    }

    /**
     * Build the key for the data entry.
     */
    protected abstract String buildKey(Context context);

    /**
     * Prepare the store to be used.
     */
    protected abstract void prepare() throws JSONException, IOException, GeneralSecurityException;

    /**
     * Load the data from the store.
     */
    protected abstract void load() throws JSONException;
}
