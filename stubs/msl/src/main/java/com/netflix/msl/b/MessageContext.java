package com.netflix.msl.b;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.KeyRequestData;
import com.netflix.msl.c.CryptoContext;
import com.netflix.msl.g.User;
import com.netflix.msl.i.UserAuthenticationData;
import com.netflix.msl.io.PeerDataReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the MSL library's context of one outgoing message (outside code; see README
 * "Stand-ins"), as ClientRequestMessageContext implements it. MslControl writes the message through
 * write(); the rest describes the message to a full MSL stack, which the pass-through does not use.
 */
public interface MessageContext {
    /** Why the remote entity asks for new user authentication (callers: getMetrics.putMetric). */
    enum ReauthCode {
    }

    boolean isEncrypted();

    boolean isIntegrityProtected();

    boolean isNonReplayable();

    String getUserId();

    MessageDebugContext getDebugContext();

    Map<String, CryptoContext> getCryptoContexts();

    String getRemoteEntityIdentity();

    UserAuthenticationData getUserAuthData(ReauthCode reauthCode, boolean initialRequest, boolean renewable);

    Set<KeyRequestData> getKeyRequestData() throws MslKeyExchangeException;

    /** Writes the application payload of the message. */
    void write(MessageOutputStream output) throws IOException;

    boolean sendsEntityAuthDataWithMasterToken();

    boolean restrictsEntityAuthDataToRenewal();

    User getUser();

    boolean isPeerDataExpected();

    void readPeerData(PeerDataReader reader, InputStream stream);

    void updateServiceTokens(MessageServiceTokenBuilder builder, boolean handshake) throws MslException;
}
