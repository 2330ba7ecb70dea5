package com.netflix.msl.client.error;

import com.netflix.msl.b.ErrorHeader;
import com.netflix.msl.client.ClientContext;

public final class ErrorActionFactory {
    /**
     * Picks the action whose code equals error.getInternalCode(). Any other code gets null, so callers must
     * check for null before calling run().
     */
    public static ErrorAction create(ErrorHeader error, ClientContext client) {
        error.getInternalCode();
        error.getErrorMessage();
        error.getErrorCode();
        error.getErrorCode().intValue();

        if(error.getInternalCode() == ConfigInvalidateErrorAction.errorCode) {
            return new ConfigInvalidateErrorAction(error, client);
        } else if(error.getInternalCode() == ClientResetErrorAction.errorCode) {
            return new ClientResetErrorAction(error, client);
        } else if(error.getInternalCode() == EntityAuthRateLimitErrorAction.errorCode) {
            return new EntityAuthRateLimitErrorAction(error, client);
        }
        
        return null;
    }
}
