/*
 * Wraps an inflated login screen whose root is a FrameLayout: a nested login form wrapped in
 * LoginFormBinding, plus a status group and a status message. bind requires all three, in the
 * order form, group, message, and throws a NullPointerException naming the first id that is
 * missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Login
 * Binding for the login screen: the login form plus a status group and message.
 */
public final class LoginBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Built by LoginFormBinding.bind from the view with id login_form, so this field holds a
     * nested binding rather than a view.
     */
    @NonNull
    public final LoginFormBinding loginForm;

    @NonNull
    public final LinearLayout loginStatusGroup;

    @NonNull
    public final NetflixTextView loginStatusMessage;

    private LoginBinding(
            @NonNull FrameLayout rootView,
            @NonNull LoginFormBinding loginForm,
            @NonNull LinearLayout loginStatusGroup,
            @NonNull NetflixTextView loginStatusMessage) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            View loginForm = ViewFinder.findChildView(rootView, R.id.login_form);
            if (loginForm != null) {
                // The form is wrapped as soon as it is found, before the status views are checked.
                LoginFormBinding loginFormBinding = LoginFormBinding.bind(loginForm);
                LinearLayout loginStatusGroup = (LinearLayout) ViewFinder.findChildView(rootView, R.id.login_status_group);
                if (loginStatusGroup != null) {
                    NetflixTextView loginStatusMessage = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.login_status_message);
                    if (loginStatusMessage != null) {
                        return new LoginBinding((FrameLayout) rootView, loginFormBinding, loginStatusGroup, loginStatusMessage);
                    }
                    // Reached when the form and the status group exist but the message does not.
                    id = R.id.login_status_message;
                } else {
                    id = R.id.login_status_group;
                }
            } else {
                id = R.id.login_form;
            }
        }
        // Example: a root that lacks login_status_group yields id R.id.login_status_group and a
        // message ending in that id's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
