package com.netflix.msl.client.error;

import com.netflix.msl.b.ErrorHeader;
import com.netflix.msl.client.ClientContext;

final class ConfigInvalidateErrorAction extends ErrorActionBase {
    /**
     * The factory and the base constructor both compare error.getInternalCode() against this value.
     */
    static int errorCode = 106046;

    ConfigInvalidateErrorAction(ErrorHeader error, ClientContext client) {
        super(error, client);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void run() {
        client.getConfig().invalidate();
    }
}
