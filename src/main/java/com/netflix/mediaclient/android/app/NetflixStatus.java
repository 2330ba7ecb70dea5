/*
 * A mutable status with a required non-null StatusCode, plus an optional detail text and a
 * validity flag that are set after construction. setShowMessage is a second route to the same
 * validity flag.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class NetflixStatus extends AbstractStatus {
    /**
     * Marked transient, so Java serialization leaves it out.
     */
    private transient com.netflix.cl.model.Error errorModel;
    private boolean valid;
    private String detail;

    public NetflixStatus(StatusCode statusCode) {
        // Rejecting null here keeps the inherited isSucceeded and isError from failing later.
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.statusCode = statusCode;
    }

    public final com.netflix.cl.model.Error getErrorModel() {
        return this.errorModel;
    }

    @Override
    public final String getDetail() {
        return this.detail;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public final boolean isValid() {
        return this.valid;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    /** Marks the detail as a message the UI shows (see isValid()). */
    public final void setShowMessage(boolean showMessage) {
        setValid(showMessage);
    }

    @Override
    public final String toString() {
        return "NetflixStatus, " + this.statusCode;
    }
}
