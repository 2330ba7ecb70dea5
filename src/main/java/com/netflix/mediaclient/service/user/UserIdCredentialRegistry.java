/*
 * Registers a user for MSL by ID alone, with no authentication data attached.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.msl.i.UserAuthenticationData;

class UserIdCredentialRegistry implements MSLUserCredentialRegistry {
    final String userId;

    UserIdCredentialRegistry(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public UserAuthenticationData getUserAuthenticationData() {
        // Always null, since this registry carries only the user ID.
        return null;
    }
}
