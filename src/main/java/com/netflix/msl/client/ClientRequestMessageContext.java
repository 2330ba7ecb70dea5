package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.KeyRequestData;
import com.netflix.msl.b.MessageContext;
import com.netflix.msl.b.MessageDebugContext;
import com.netflix.msl.b.MessageOutputStream;
import com.netflix.msl.b.MessageServiceTokenBuilder;
import com.netflix.msl.c.CryptoContext;
import com.netflix.msl.g.User;
import com.netflix.msl.i.UserAuthenticationData;
import com.netflix.msl.io.PeerDataReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * <p>This class holds data for outgoing client requests.</p>
 * 
 */
public final class ClientRequestMessageContext implements MessageContext {
	/**
	 * Create a new request message context builder.
	 *
	 * @return a request message context builder.
	 */
	public static Builder builder()
	{
		// Each call returns a fresh builder with every field unset.
		return new Builder();
	}


	/** Header data. */
	private final boolean encrypted;
	private final boolean integrityProtected;
	private final boolean nonReplayable;
	/** User ID hint. */
	private final String userId;
	/** Debug context. */
	private final MessageDebugContext debugContext;
	/** User authentication data. */
	private final UserAuthenticationData userAuthData;
	/** Application payload. */
	private final byte[] payload;
	/** Remote entity identity hint. */
	private final String remoteEntityIdentity;
	/** Key request data provider. */
	private final KeyRequestDataProvider keyRequestDataProvider;
	/** Whether or not to send entity authentication data with the master token. */
	private final boolean sendEntityauthdataWithMasterToken;
	/** Whether or not entity authentication data should be restricted to
	 * sending with master token renewals only.*/
	private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
	/** Service token crypto contexts map. */
	private final Map<String, CryptoContext> serviceTokenCryptoContexts;

	
	/**
	 * <p>This builder is used to construct immutable request message contexts.
	 * </p>
	 */
	public static class Builder {
		/**
		 * Package-private, so callers outside this package must start from builder().
		 */
		Builder() {}

		/**
		 * Set the user authentication data.
		 * 
		 * @param userAuthData user authentication data.
		 * @return this builder.
		 */
		public Builder userAuthData(final UserAuthenticationData userAuthData) {
			this.userAuthData = userAuthData;
			return this;
		}
		
		/**
		 * Set the debug context.
		 * 
		 * @param ctx the debug context.
		 * @return this builder.
		 */
		public Builder debugContext(final MessageDebugContext ctx) {
			this.debugContext = ctx;
			return this;
		}
		
		/**
		 * Set whether the client request is non-replayable.
		 * 
		 * @param nonReplayable {@code true} if the client request is
		 *        non-replayable.
		 * @return this builder
		 */
		public Builder nonReplayable(final Boolean nonReplayable) {
			// Takes a Boolean, so null is accepted and leaves the flag unset, which the
			// constructor turns into false.
			this.nonReplayable = nonReplayable;
			return this;
		}
		
		/**
		 * Set whether to send entity authentication data with the master token.
		 * 
		 * @param sendEntityauthdataWithMasterToken true to send entity authentication
		 *        data with the master token.
		 * @return this builder
		 */
		public Builder sendEntity(final boolean sendEntityauthdataWithMasterToken) {
			this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
			return this;
		}
		
		/**
		 * Set the application data payload.
		 * 
		 * @param payload application data payload.
		 * @return this builder.
		 */
		public Builder payload(final byte[] payload) {
		this.payload = payload;
		return this;
	}
		
		/**
		 * Set the user ID hint.
		 * 
		 * <p>By default, no user ID is set.</p>
		 * 
		 * @param userId the user ID hint.
		 * @return this builder.
		 */
		public Builder userId(final String userId) {
			this.userId = userId;
			return this;
		}
		
		/**
		 * Set the key request data provider.
		 * 
		 * <p>By default no key request data provider is set.</p>
		 * 
		 * @param keyRequestDataProvider the key request data provider.
		 * @return this builder.
		 */
		public Builder keyRequestDataProvider(final KeyRequestDataProvider keyRequestDataProvider) {
			this.keyRequestDataProvider = keyRequestDataProvider;
			return this;
		}
		
		/**
		 * <p>Set whether entity authentication data should be restricted to sending
		 * with master token renewals only.</p>
		 * 
		 * @param restrictEntityauthdataWithMasterTokenToRenewal true to restrict
		 *        sending entity authentication data to sending with master token
		 *        renewals only.
		 * @return this builder.
		 */
		public Builder restrictRenewal(final boolean restrictEntityauthdataWithMasterTokenToRenewal) {
			this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
			return this;
		}
		
		/**
		 * Create a new request message context instance with the values set on
		 * this builder.
		 * 
		 * @return an immutable request message context instance.
		 */
		public ClientRequestMessageContext build() {
			// Arguments are positional and must follow the private constructor's order; the two
			// master token flags come last, after the crypto context map.
			return new ClientRequestMessageContext(encrypted, integrityProtected, nonReplayable, userId, debugContext, userAuthData, payload, remoteEntityIdentity, keyRequestDataProvider, serviceTokenCryptoContexts, sendEntityauthdataWithMasterToken, restrictEntityauthdataWithMasterTokenToRenewal);
		}

		@Override
		public String toString() {
			// Shows the unresolved Boolean flags, so unset header values appear as null here
			// rather than their defaults.
			return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + encrypted
					+ ", integrityProtected=" + integrityProtected + ", nonReplayable=" + nonReplayable
					+ ", userId=" + userId + ", debugContext=" + debugContext + ", userAuthData=" + userAuthData
					+ ", payload=" + Arrays.toString(payload) + ", remoteEntityIdentity=" + remoteEntityIdentity
					+ ", keyRequestDataProvider=" + keyRequestDataProvider
					+ ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts
					+ ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
					+ ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal + ")";
		}
		
		// Header data.
		private Boolean encrypted, integrityProtected, nonReplayable;
		/** User ID hint. */
		private String userId;
		/** Debug context. */
		private MessageDebugContext debugContext;
		/** User authentication data. */
		private UserAuthenticationData userAuthData;
		/** Application payload. */
		private byte[] payload;
		/** Remote entity identity hint. */
		private String remoteEntityIdentity;
		/** Key request data provider. */
		private KeyRequestDataProvider keyRequestDataProvider;
		/** Service token crypto contexts. */
		private Map<String,CryptoContext> serviceTokenCryptoContexts;
		/** Whether to send entity authentication data with the master token or not. */
		private boolean sendEntityauthdataWithMasterToken;
		/** Whether entity authentication data should only be sent with master
		 * token renewals, or if it should be sent with every message possible.*/
		private boolean restrictEntityauthdataWithMasterTokenToRenewal;
	}

	@Override
	public final boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		// instanceof also rejects null; because the class is final, this type check keeps equals
		// symmetric.
		if (!(o instanceof ClientRequestMessageContext)) {
			return false;
		}
		final ClientRequestMessageContext other = (ClientRequestMessageContext) o;
		// Primitive flags are compared first; any field added here must also be added to hashCode
		// so equal contexts hash alike.
		if (encrypted != other.encrypted) {
			return false;
		}
		if (integrityProtected != other.integrityProtected) {
			return false;
		}
		if (nonReplayable != other.nonReplayable) {
			return false;
		}
		if (sendEntityauthdataWithMasterToken != other.sendEntityauthdataWithMasterToken) {
			return false;
		}
		if (restrictEntityauthdataWithMasterTokenToRenewal != other.restrictEntityauthdataWithMasterTokenToRenewal) {
			return false;
		}
		// Reference fields use null-safe comparison: two nulls are equal, one null is not.
		if (remoteEntityIdentity == null ? other.remoteEntityIdentity != null : !remoteEntityIdentity.equals(other.remoteEntityIdentity)) {
			return false;
		}
		if (debugContext == null ? other.debugContext != null : !debugContext.equals(other.debugContext)) {
			return false;
		}
		if (userId == null ? other.userId != null : !userId.equals(other.userId)) {
			return false;
		}
		if (userAuthData == null ? other.userAuthData != null : !userAuthData.equals(other.userAuthData)) {
			return false;
		}
		// Payload is compared by content, not reference; two null arrays count as equal.
		if (!Arrays.equals(payload, other.payload)) {
			return false;
		}
		if (keyRequestDataProvider == null ? other.keyRequestDataProvider != null : !keyRequestDataProvider.equals(other.keyRequestDataProvider)) {
			return false;
		}
		if (serviceTokenCryptoContexts == null ? other.serviceTokenCryptoContexts != null : !serviceTokenCryptoContexts.equals(other.serviceTokenCryptoContexts)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses multiplier 59 with 79 for true, 97 for false and 43 for null. Example: encrypted
		// true gives 1 * 59 + 79 = 138 after the first step; int overflow wraps silently, which is
		// acceptable for hashing.
		int result = 1;
		result = result * 59 + (encrypted ? 79 : 97);
		result = result * 59 + (integrityProtected ? 79 : 97);
		result = result * 59 + (nonReplayable ? 79 : 97);
		result = result * 59 + (sendEntityauthdataWithMasterToken ? 79 : 97);
		result = result * 59 + (restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
		result = result * 59 + (remoteEntityIdentity == null ? 43 : remoteEntityIdentity.hashCode());
		result = result * 59 + (debugContext == null ? 43 : debugContext.hashCode());
		result = result * 59 + (userId == null ? 43 : userId.hashCode());
		result = result * 59 + (userAuthData == null ? 43 : userAuthData.hashCode());
		// Arrays.hashCode returns 0 for null, so no null check is needed, and equal payload
		// contents give equal hashes, matching Arrays.equals.
		result = result * 59 + Arrays.hashCode(payload);
		result = result * 59 + (keyRequestDataProvider == null ? 43 : keyRequestDataProvider.hashCode());
		result = result * 59 + (serviceTokenCryptoContexts == null ? 43 : serviceTokenCryptoContexts.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		// Payload bytes are printed in full through Arrays.toString; a null payload prints as
		// null.
		return "ClientRequestMessageContext(encrypted=" + encrypted
				+ ", integrityProtected=" + integrityProtected + ", nonReplayable=" + nonReplayable
				+ ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
				+ ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal
				+ ", remoteEntityIdentity=" + remoteEntityIdentity + ", debugContext=" + debugContext
				+ ", userId=" + userId + ", userAuthData=" + userAuthData
				+ ", payload=" + Arrays.toString(payload) + ", keyRequestDataProvider=" + keyRequestDataProvider
				+ ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts + ")";
	}
	
	/** @return whether the message is encrypted. */
	@Override
	public final boolean isEncrypted() { return encrypted; }
	
	/** @return whether the message is integrity protected. */
	@Override
	public final boolean isIntegrityProtected() { return integrityProtected; }
	
	/** @return whether the message is non-replayable. */
	@Override
	public final boolean isNonReplayable() { return nonReplayable; }

	/** @return the user ID hint. */
	@Override
	public final String getUserId() { return userId; }
	
	/** @return the debug context. */
	@Override
	public final MessageDebugContext getDebugContext() { return debugContext; }
	
	/** @return the service token crypto contexts. */
	@Override
	public final Map<String, CryptoContext> getCryptoContexts() {
		// Returns the map given to the builder or the empty map; never null.
		return serviceTokenCryptoContexts;
	}
	
	/** @return the remote entity identity hint. */
	@Override
	@Nullable
	public final String getRemoteEntityIdentity() {
		// No builder method sets this field, so built contexts always return null here.
		return remoteEntityIdentity;
	}
	
	/**
	 * @return the user authentication data if no reauthentication code is
	 *         given and the last flag is set, otherwise {@code null}.
	 */
	@Override
	public final UserAuthenticationData getUserAuthData(final MessageContext.ReauthCode reauthCode, final boolean initialRequest, final boolean renewable) {
		// We do not support reauthentication.
		return (reauthCode == null && renewable) ? userAuthData : null;
	}
	
	/** @return the key request data from the provider, if any. */
	@Override
	public final Set<KeyRequestData> getKeyRequestData() throws MslKeyExchangeException {
		// If we couldn't get key request data then assume we don't have to have
		// it for this message.
		final KeyRequestData keyRequestData = (keyRequestDataProvider != null) ? keyRequestDataProvider.fetchData() : null;
		// The provider is asked again on every call; a null answer yields an empty set, otherwise
		// a one-element set.
		return (keyRequestData != null) ? Collections.<KeyRequestData>singleton(keyRequestData) : Collections.<KeyRequestData>emptySet();
	}
	
	/** Writes the payload, if any, to the given stream and closes it. */
	@Override
	public final void write(final MessageOutputStream os) throws IOException {
		// With no payload nothing is written and the stream is not closed; otherwise the stream is
		// closed right after the single write.
		if (payload != null) {
			os.write(payload);
			os.close();
		}
	}

	/** @return whether to send entity authentication data with the master token. */
	@Override
	public final boolean sendsEntityAuthDataWithMasterToken() {
		return sendEntityauthdataWithMasterToken;
	}

	/** @return whether entity authentication data is restricted to master token renewals. */
	@Override
	public final boolean restrictsEntityAuthDataToRenewal() {
		return restrictEntityauthdataWithMasterTokenToRenewal;
	}

	@Override
	public final User getUser() {
		// Always returns null; this context supplies no value of this kind.
		return null;
	}
	
	
	/** Used by the builder. */
	private ClientRequestMessageContext(
			final Boolean encrypted,
			final Boolean integrityProtected,
			final Boolean nonReplayable,
			final String userId,
			final MessageDebugContext debugContext,
			final UserAuthenticationData userAuthData,
			final byte[] payload,
			final String remoteEntityIdentity,
			final KeyRequestDataProvider keyRequestDataProvider,
			final Map<String,CryptoContext> serviceTokenCryptoContexts,
			final boolean sendEntityauthdataWithMasterToken,
			final boolean restrictEntityauthdataWithMasterTokenToRenewal)
	{
		// Header flags stay Boolean in the builder so null means unset: unset encrypted and
		// integrity protected default to true, unset non-replayable to false. No builder method
		// sets the first two, so built contexts always have them true.
		this.encrypted = encrypted != null ? encrypted.booleanValue() : true;
		this.integrityProtected = integrityProtected != null ? integrityProtected.booleanValue() : true;
		this.nonReplayable = nonReplayable != null ? nonReplayable.booleanValue() : false;
		this.userId = userId;
		this.debugContext = debugContext;
		this.userAuthData = userAuthData;
		this.payload = payload;
		this.remoteEntityIdentity = remoteEntityIdentity;
		this.keyRequestDataProvider = keyRequestDataProvider;
		this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
		this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
		// A null map is replaced by an empty map, so getCryptoContexts never returns null.
		this.serviceTokenCryptoContexts = (serviceTokenCryptoContexts == null)
				? Collections.<String,CryptoContext>emptyMap() : serviceTokenCryptoContexts;
	}


	/**
	 * Always false; the related readPeerData(logger, stream) does nothing.
	 */
	@Override
	public final boolean isPeerDataExpected() {
		// Don't support this
		return false;
	}


	/**
	 * Accepts and ignores its arguments; nothing is read from the stream.
	 */
	@Override
	public final void readPeerData(PeerDataReader logger, InputStream stream) {
		// Don't support this
	}


	/**
	 * Leaves the builder untouched whatever the handshake flag.
	 */
	@Override
	public final void updateServiceTokens(MessageServiceTokenBuilder builder, boolean handshake) throws MslException {
		// Nothing to add.
	}
}
