package com.google.android.gms.recaptcha;

/**
 * Stand-in for Google's reCAPTCHA handle (outside code that is not served; see README
 * "Stand-ins"): the site key a client was opened for, until it is closed.
 */
public final class RecaptchaHandle {
    private final String siteKey;
    private boolean closed;

    RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }

    boolean isClosed() {
        return closed;
    }

    void close() {
        closed = true;
    }

    @Override
    public String toString() {
        return "RecaptchaHandle(" + siteKey + (closed ? ", closed)" : ")");
    }
}
