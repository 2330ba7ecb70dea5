/*
 * Gives access to the current user's MSL authentication data and user ID.
 */
package com.netflix.mediaclient.service.msl;

public interface MSLUserCredentialRegistry {
   com.netflix.msl.i.UserAuthenticationData getUserAuthenticationData();

   String getUserId();
}
