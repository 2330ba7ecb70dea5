package com.google.android.gms.recaptcha;

/**
 * Stand-in for Google's reCAPTCHA result (outside code that is not served; see README
 * "Stand-ins"): the token an execute call gave.
 */
public final class RecaptchaResultData {
    private final String tokenResult;

    RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
