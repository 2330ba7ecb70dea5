/*
 * Supplies the dispatcher objects for a Volley-style request queue. diff logs a warning naming the
 * dispatcher. It then builds an isValid from the queue, network, cache, delivery and that same
 * name string, so the name given here shows up in both the log and the dispatcher.
 */
package com.netflix.mediaclient.net;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;
import com.netflix.android.volley.isValid;
import com.netflix.android.volley.toString;
import com.netflix.mediaclient.Log;

import java.util.concurrent.BlockingQueue;

public final class DispatcherFactory extends toString {

    private final Context context;
    private final boolean enabled;

    public DispatcherFactory(Context context, boolean useDispatcher) {
        this.context = context;
        this.enabled = true;
    }

    @Override
    public final com.netflix.android.volley.set diff(BlockingQueue<Request> queue, Network network, Cache cache, ResponseDelivery delivery, String str) {
        Log.w("nf_network", "creating NetworkDispatcher thread for %s", new Object[]{str});
        return new isValid(queue, network, cache, delivery, str);
    }
}
