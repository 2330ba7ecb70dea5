package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Only code in this package can create these, such as the CommonStatus constants. The code is not
 * null-checked.
 */
public final class ImmutableStatus extends AbstractStatus {
    ImmutableStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final String toString() {
        return "NetflixImmutableStatus, " + this.statusCode;
    }

    @Override
    public final String getDetail() {
        return null;
    }

    @Override
    public final boolean isValid() {
        // Always reports invalid and carries no detail.
        return false;
    }
}
