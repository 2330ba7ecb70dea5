/*
 * Binds an error header and client context to an action, rejecting any header whose internal code
 * differs from the subclass's code.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.b.ErrorHeader;
import com.netflix.msl.client.ClientContext;

abstract class ErrorActionBase implements ErrorAction {
    private ErrorHeader error;
    protected ClientContext client;

    abstract int getErrorCode();

    ErrorActionBase(ErrorHeader error, ClientContext client) {
        // getErrorCode() runs here before subclass constructors, so implementations must not rely
        // on instance fields.
        if (error.getInternalCode() != getErrorCode()) {
            throw new IllegalArgumentException("This class handle error code " + getErrorCode()
                    + " and not " + error.getInternalCode());
        }
        error.getInternalCode();
        error.getErrorMessage();
        error.getErrorCode();
        error.getErrorCode().intValue();
        this.error = error;
        this.client = client;
    }
}
