/*
 * Shared base for status results: it holds a StatusCode and an optional Throwable cause, and
 * answers success and error queries by passing them to the code. Subclasses set statusCode
 * directly and supply the detail and validity. Equality and hashing use the object identity of the
 * code and of the cause, so two statuses match only when they share both references.
 */
package com.netflix.mediaclient.android.app;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class AbstractStatus implements Status {
    private Throwable cause;
    protected StatusCode statusCode;

    @Override // com.netflix.mediaclient.android.app.Status
    public final StatusCode getStatusCode() {
        return this.statusCode;
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final boolean isSucceeded() {
        // This dereferences statusCode, so a status whose code was left null fails here with a
        // NullPointerException.
        return this.statusCode.isSucceeded();
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final boolean isError() {
        return this.statusCode.isError();
    }

    public final void setCauseFromVolleyError(VolleyError error) {
        // Stores the VolleyError's underlying cause, not the error itself, so the stored cause is
        // null when Volley wrapped nothing.
        this.cause = error.getCause();
    }

    public final void setCause(Throwable th) {
        // A null argument leaves any earlier cause in place instead of clearing it.
        if (th != null) {
            StringWriter errors = new StringWriter();
            th.printStackTrace(new PrintWriter(errors));
            this.cause = th;
        }
    }

    public final Throwable getCause() {
        return this.cause;
    }

    /**
     * Equal when the status code and the cause are the same objects. Detail and validity are
     * ignored, so a NetflixStatus can equal a shared ImmutableStatus.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractStatus)) {
            return false;
        }
        AbstractStatus netflixStatus = (AbstractStatus) obj;
        if (this.statusCode != netflixStatus.statusCode) {
            return false;
        }
        if (this.cause != netflixStatus.cause) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Identity hashes match the reference checks in equals, so equal statuses hash alike; a
        // null cause adds zero.
        return (System.identityHashCode(this.statusCode) * 31) + System.identityHashCode(this.cause);
    }
}
