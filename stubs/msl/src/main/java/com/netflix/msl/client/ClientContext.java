package com.netflix.msl.client;

import com.netflix.msl.a.KeyRequestData;
import com.netflix.msl.b.MessageContext;
import com.netflix.msl.b.MessageDebugContext;
import com.netflix.msl.b.MslControl;
import com.netflix.msl.client.c.ClientConfig;
import com.netflix.msl.client.d.HeaderListener;
import com.netflix.msl.client.d.UrlLogger;
import com.netflix.msl.i.UserAuthenticationData;
import com.netflix.msl.j.MslContext;
import com.netflix.msl.store.MslStore;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Future;

/**
 * Stand-in for the MSL client's context (outside code; see README "Stand-ins"): what the requesters
 * and error actions of one client share. The handshakers left out of the build name it
 * com.netflix.msl.client.set, with the members getMetric (request URL), CompositeMetrics (message
 * context), addMetricsCollector (configuration), SystemMetricsCollector (header listener),
 * SystemMetricsLogger (MSL control), getLatestDiff (MSL context), build (token store),
 * CompositeMetricsCollectorBuilder (reset) and StatefulSystemMetricsCollector (debug context); its
 * nested getMetric is the pending request. The pass-through runs no key exchange: it has no key
 * request data, no debug context and an empty token store.
 */
public final class ClientContext implements KeyRequestDataProvider<KeyRequestData> {
    /** One request in flight: the URL it is sent to and its reply. */
    public static final class PendingRequest {
        public UrlLogger url;
        public Future<MslControl.MslChannel> channel;
    }

    private final ClientConfig config;
    private final HeaderListener headerListener;
    private final MslControl control = new MslControl();
    private final MslContext mslContext = new MslContext() {
    };
    private MslStore store = new MslStore();

    public ClientContext(final ClientConfig config, final HeaderListener headerListener) {
        this.config = config;
        this.headerListener = headerListener;
    }

    public URL getRequestUrl(final String url, final Object postTask) throws MalformedURLException {
        return new URL(url);
    }

    public MessageContext createMessageContext(final byte[] payload, final String userId, final UserAuthenticationData userAuthData,
            final Boolean nonReplayable, final boolean sendEntity, final boolean restrictRenewal) {
        return ClientRequestMessageContext.builder()
                .payload(payload)
                .userId(userId)
                .userAuthData(userAuthData)
                .nonReplayable(nonReplayable)
                .sendEntity(sendEntity)
                .restrictRenewal(restrictRenewal)
                .keyRequestDataProvider(this)
                .build();
    }

    public ClientConfig getConfig() {
        return config;
    }

    public HeaderListener getHeaderListener() {
        return headerListener;
    }

    public MslControl getMslControl() {
        return control;
    }

    public MslContext getMslContext() {
        return mslContext;
    }

    public MslStore getStore() {
        return store;
    }

    /** Drops the tokens the context holds. */
    public void reset() {
        store = new MslStore();
    }

    public MessageDebugContext getDebugContext() {
        return null;
    }

    @Override
    public KeyRequestData fetchData() {
        return null;
    }
}
