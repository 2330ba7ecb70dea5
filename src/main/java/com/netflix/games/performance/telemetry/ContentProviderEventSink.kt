package com.netflix.games.performance.telemetry

import android.content.Context
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.events.EventSink as ProviderSink

/**
 * Hands telemetry to the events sink of nfgsdk (the host's content provider, table eventlog): a
 * [Custom] event with its own data text, any other [InGameEvent] as its JSON, and a named event with
 * its data as given.
 */
class ContentProviderEventSink(context: Context) : EventSink {
    private val context = context.applicationContext

    override fun log(event: InGameEvent) {
        ProviderSink.logEvent(context, event.name, (event as? Custom)?.data ?: JsonUtils.getGson().toJson(event))
    }

    override fun send(name: String, value: String) {
        ProviderSink.logEvent(context, name, value)
    }
}
