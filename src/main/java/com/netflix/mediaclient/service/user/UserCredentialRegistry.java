/*
 * Holds a user ID, its MSL user authentication data and a further registry reference, all fixed at
 * construction. The registry interface is answered straight from the stored fields.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.msl.i.UserAuthenticationData;

class UserCredentialRegistry implements MSLUserCredentialRegistry {
    final UserAuthenticationData userAuthenticationData;
    final String userId;
    /**
     * Stored but not read by any method here.
     */
    final MSLUserCredentialRegistry registry;

    UserCredentialRegistry(String userId, UserAuthenticationData userAuthenticationData, MSLUserCredentialRegistry registry) {
        this.userId = userId;
        this.userAuthenticationData = userAuthenticationData;
        this.registry = registry;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public UserAuthenticationData getUserAuthenticationData() {
        return this.userAuthenticationData;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserAgent$MSLUserCredentialRegistry{userId='");
        sb.append(this.userId);
        sb.append('\'');
        sb.append(", userAuthenticationData=");
        UserAuthenticationData authenticationData = this.userAuthenticationData;
        // Only the simple class name of the authentication data is printed, so its contents never
        // appear in the string, and a null value prints as "null".
        sb.append(authenticationData != null ? authenticationData.getClass().getSimpleName() : "null");
        sb.append('}');
        return sb.toString();
    }
}
