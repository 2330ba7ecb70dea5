package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslSession;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;

/**
 * Agent that owns MSL state. clearState() drops that state, and applyUserCredentials throws
 * MslException when applying fails.
 */
public interface MslAgent extends Agent {
   byte[] processMessage(byte[] data);

   String getDeviceIdentity();

   void applyUserCredentials(String userId, String credentials) throws MslException;

   void sendRequest(MSLRequest request);

   Status handleMslError(MslErrorException error);

   MslSession getMslContext();

   void clearState();

   boolean isValidUser(String userId);

   boolean matchesUser(String userId, String credentials);

   /** Whether requests of this profile can be sent yet. */
   boolean isProfileReady(String profileGuid);

   /** Gives the request what it needs to be sent, before it is queued. */
   void prepareRequest(MSLVolleyRequest<?> request);
}
