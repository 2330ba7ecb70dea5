package com.google.android.gms.recaptcha;

/**
 * Stand-in for Google's reCAPTCHA action (outside code that is not served; see README
 * "Stand-ins"): the name of the user action a token is asked for.
 */
public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
