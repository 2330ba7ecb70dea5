package com.netflix.msl.client.error;

import com.netflix.msl.b.ErrorHeader;
import com.netflix.msl.client.ClientContext;

final class ClientResetErrorAction extends ErrorActionBase {
    /**
     * The factory compares error.getInternalCode() with this value before building this action.
     */
    static int errorCode = 106030;

    ClientResetErrorAction(ErrorHeader error, ClientContext client) {
        super(error, client);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void run() {
        client.reset();
    }
}
