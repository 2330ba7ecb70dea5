package com.google.android.gms.recaptcha;

import android.app.Activity;

/**
 * Stand-in for Google's reCAPTCHA client entry (outside code that is not served; see README
 * "Stand-ins"): the members the login page's reCAPTCHA request calls, no more.
 */
public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
