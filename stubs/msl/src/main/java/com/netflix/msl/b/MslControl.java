package com.netflix.msl.b;

import com.netflix.msl.io.Url;
import com.netflix.msl.j.MslContext;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for the MSL library's message sender (outside code; see README "Stand-ins"): the
 * pass-through. Instead of wrapping the payload in an MSL message, request() opens one connection
 * to the remote entity, writes the message context's payload (the edge JSON array) to it as plain
 * bytes and hands back the reply body unchanged; the HTTP exchange itself is the connection's
 * (UrlLogger and the endpoint's HttpConnection). A failure to connect or send is thrown as it
 * happens.
 */
public final class MslControl {
    /** The reply of one request. */
    public static final class MslChannel {
        public final MessageInputStream input;

        public MslChannel(final MessageInputStream input) {
            this.input = input;
        }
    }

    public Future<MslChannel> request(final MslContext context, final MessageContext message, final Url remoteEntity) throws IOException {
        final Url.Connection connection = remoteEntity.openConnection();
        message.write(new MessageOutputStream(connection.getOutputStream()));
        return CompletableFuture.completedFuture(new MslChannel(new MessageInputStream(connection.getInputStream())));
    }
}
