package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Login Form
 * Binding for the login form with email and password fields and the login, register and help actions.
 */
public final class LoginFormBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetflixImageView backButton;

    @NonNull
    public final CountryFlagPicker countryPicker;

    @NonNull
    public final LinearLayout emailHolder;

    @NonNull
    public final NetflixTextView emailInlineError;

    /**
     * May be null, because bind does not require this view.
     */
    @Nullable
    public final Guideline guideline;

    /**
     * May be null, because bind does not require this view.
     */
    @Nullable
    public final Group krakenLoginTrialSidebar;

    @NonNull
    public final NetflixTextButton loginActionButton;

    @NonNull
    public final NetflixTextButton loginActionForgotPass;

    @NonNull
    public final NetflixTextButton loginActionHelp;

    @NonNull
    public final TextInputEditText loginEmail;

    @NonNull
    public final TextInputEditText loginPassword;

    /**
     * When built by bind, this is the same object as rootView.
     */
    @NonNull
    private ConstraintLayout rootLayout;

    @NonNull
    public final NetflixTextView loginTrialDescription;

    @NonNull
    public final View loginTrialDivider;

    @NonNull
    private ImageView logo;

    @NonNull
    public final LinearLayout passwordHolder;

    @NonNull
    public final NetflixTextView passwordInlineError;

    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    @NonNull
    public final RecaptchaDisclaimer recaptchaDisclaimer;

    @NonNull
    public final NetflixTextButton recaptchaDisclaimerCta;

    @NonNull
    public final NetflixTextButton registerActionButton;

    @NonNull
    public final NetflixTextButton showPassword;

    @NonNull
    public final TextInputLayout usernameTextInputLayout;

    /**
     * rootView and rootLayout are separate parameters, although bind passes the same object for
     * both.
     */
    private LoginFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NetflixImageView backButton,
            @NonNull CountryFlagPicker countryPicker,
            @NonNull LinearLayout emailHolder,
            @NonNull NetflixTextView emailInlineError,
            @Nullable Guideline guideline,
            @Nullable Group krakenLoginTrialSidebar,
            @NonNull NetflixTextButton loginActionButton,
            @NonNull NetflixTextButton loginActionForgotPass,
            @NonNull NetflixTextButton loginActionHelp,
            @NonNull TextInputEditText loginEmail,
            @NonNull TextInputEditText loginPassword,
            @NonNull ConstraintLayout rootLayout,
            @NonNull NetflixTextView loginTrialDescription,
            @NonNull View loginTrialDivider,
            @NonNull ImageView logo,
            @NonNull LinearLayout passwordHolder,
            @NonNull NetflixTextView passwordInlineError,
            @NonNull TextInputLayout passwordTextInputLayout,
            @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
            @NonNull NetflixTextButton recaptchaDisclaimerCta,
            @NonNull NetflixTextButton registerActionButton,
            @NonNull NetflixTextButton showPassword,
            @NonNull TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.guideline = guideline;
        this.krakenLoginTrialSidebar = krakenLoginTrialSidebar;
        this.loginActionButton = loginActionButton;
        this.loginActionForgotPass = loginActionForgotPass;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.rootLayout = rootLayout;
        this.loginTrialDescription = loginTrialDescription;
        this.loginTrialDivider = loginTrialDivider;
        this.logo = logo;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.recaptchaDisclaimer = recaptchaDisclaimer;
        this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
        this.registerActionButton = registerActionButton;
        this.showPassword = showPassword;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    /**
     * Binds the form's views. Every view is required except guideline and krakenLoginTrialSidebar,
     * which are passed on even when null. Lookups run in a fixed order from back_button to
     * username_text_input_layout, and the first missing view stops the chain. Its id is stored and
     * break missingId skips every later lookup, so the exception names only that one id even when
     * several views are absent.
     */
    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            NetflixImageView backButton = (NetflixImageView) StatefulSystemMetricsCollector.set(rootView, R.id.back_button);
            if (backButton != null) {
                CountryFlagPicker countryPicker = (CountryFlagPicker) StatefulSystemMetricsCollector.set(rootView, R.id.country_picker);
                if (countryPicker != null) {
                    LinearLayout emailHolder = (LinearLayout) StatefulSystemMetricsCollector.set(rootView, R.id.email_holder);
                    if (emailHolder != null) {
                        NetflixTextView emailInlineError = (NetflixTextView) StatefulSystemMetricsCollector.set(rootView, R.id.email_inline_error);
                        if (emailInlineError != null) {
                            // Looked up without a null check, so a layout without a guideline
                            // still binds. It is reached only when the four views checked above
                            // exist.
                            Guideline guideline = (Guideline) StatefulSystemMetricsCollector.set(rootView, R.id.guideline);
                            // Also unchecked; null is stored as is in the field.
                            Group krakenLoginTrialSidebar = (Group) StatefulSystemMetricsCollector.set(rootView, R.id.krakenLoginTrialSidebar);
                            NetflixTextButton loginActionButton = (NetflixTextButton) StatefulSystemMetricsCollector.set(rootView, R.id.login_action_btn);
                            if (loginActionButton != null) {
                                NetflixTextButton loginActionForgotPass = (NetflixTextButton) StatefulSystemMetricsCollector.set(rootView, R.id.login_action_forgot_pass);
                                if (loginActionForgotPass != null) {
                                    NetflixTextButton loginActionHelp = (NetflixTextButton) StatefulSystemMetricsCollector.set(rootView, R.id.login_action_help);
                                    if (loginActionHelp != null) {
                                        TextInputEditText loginEmail = (TextInputEditText) StatefulSystemMetricsCollector.set(rootView, R.id.login_email);
                                        if (loginEmail != null) {
                                            TextInputEditText loginPassword = (TextInputEditText) StatefulSystemMetricsCollector.set(rootView, R.id.login_password);
                                            if (loginPassword != null) {
                                                // rootLayout is the root itself, not a child lookup,
                                                // so it is never null. The cast runs only after
                                                // every required view up to login_password was
                                                // found. A root that is not a ConstraintLayout
                                                // therefore surfaces as ClassCastException only when
                                                // those views exist; otherwise the missing-view
                                                // exception comes first.
                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                NetflixTextView loginTrialDescription = (NetflixTextView) StatefulSystemMetricsCollector.set(rootView, R.id.login_trial_description);
                                                if (loginTrialDescription != null) {
                                                    View loginTrialDivider = StatefulSystemMetricsCollector.set(rootView, R.id.login_trial_divider);
                                                    if (loginTrialDivider != null) {
                                                        ImageView logo = (ImageView) StatefulSystemMetricsCollector.set(rootView, R.id.logo);
                                                        if (logo != null) {
                                                            LinearLayout passwordHolder = (LinearLayout) StatefulSystemMetricsCollector.set(rootView, R.id.password_holder);
                                                            if (passwordHolder != null) {
                                                                NetflixTextView passwordInlineError = (NetflixTextView) StatefulSystemMetricsCollector.set(rootView, R.id.password_inline_error);
                                                                if (passwordInlineError != null) {
                                                                    TextInputLayout passwordTextInputLayout = (TextInputLayout) StatefulSystemMetricsCollector.set(rootView, R.id.password_text_input_layout);
                                                                    if (passwordTextInputLayout != null) {
                                                                        RecaptchaDisclaimer recaptchaDisclaimer = (RecaptchaDisclaimer) StatefulSystemMetricsCollector.set(rootView, R.id.recaptcha_disclaimer);
                                                                        if (recaptchaDisclaimer != null) {
                                                                            NetflixTextButton recaptchaDisclaimerCta = (NetflixTextButton) StatefulSystemMetricsCollector.set(rootView, R.id.recaptcha_disclaimer_cta);
                                                                            if (recaptchaDisclaimerCta != null) {
                                                                                NetflixTextButton registerActionButton = (NetflixTextButton) StatefulSystemMetricsCollector.set(rootView, R.id.register_action_btn);
                                                                                if (registerActionButton != null) {
                                                                                    NetflixTextButton showPassword = (NetflixTextButton) StatefulSystemMetricsCollector.set(rootView, R.id.show_password);
                                                                                    if (showPassword != null) {
                                                                                        TextInputLayout usernameTextInputLayout = (TextInputLayout) StatefulSystemMetricsCollector.set(rootView, R.id.username_text_input_layout);
                                                                                        if (usernameTextInputLayout != null) {
                                                                                            // The root is cast again here, so rootView and
                                                                                            // rootLayout hold the same ConstraintLayout. The
                                                                                            // arguments must follow the constructor's order of
                                                                                            // 24 views. Neighbouring parameters share types,
                                                                                            // such as six NetflixTextButton values, so a swapped
                                                                                            // pair still compiles and binds the wrong button.
                                                                                            return new LoginFormBinding((ConstraintLayout) rootView, backButton, countryPicker, emailHolder, emailInlineError, guideline, krakenLoginTrialSidebar, loginActionButton, loginActionForgotPass, loginActionHelp, loginEmail, loginPassword, rootLayout, loginTrialDescription, loginTrialDivider, logo, passwordHolder, passwordInlineError, passwordTextInputLayout, recaptchaDisclaimer, recaptchaDisclaimerCta, registerActionButton, showPassword, usernameTextInputLayout);
                                                                                        }
                                                                                        // The break is required: without it control would
                                                                                        // fall through to the enclosing block's assignment
                                                                                        // and overwrite this id with an outer one, ending at
                                                                                        // back_button. Each fallback below records the id
                                                                                        // whose lookup just failed, innermost first.
                                                                                        id = R.id.username_text_input_layout;
                                                                                        break missingId;
                                                                                    }
                                                                                    id = R.id.show_password;
                                                                                    break missingId;
                                                                                }
                                                                                id = R.id.register_action_btn;
                                                                                break missingId;
                                                                            }
                                                                            id = R.id.recaptcha_disclaimer_cta;
                                                                            break missingId;
                                                                        }
                                                                        id = R.id.recaptcha_disclaimer;
                                                                        break missingId;
                                                                    }
                                                                    id = R.id.password_text_input_layout;
                                                                    break missingId;
                                                                }
                                                                id = R.id.password_inline_error;
                                                                break missingId;
                                                            }
                                                            id = R.id.password_holder;
                                                            break missingId;
                                                        }
                                                        id = R.id.logo;
                                                        break missingId;
                                                    }
                                                    id = R.id.login_trial_divider;
                                                    break missingId;
                                                }
                                                id = R.id.login_trial_description;
                                                break missingId;
                                            }
                                            id = R.id.login_password;
                                            break missingId;
                                        }
                                        id = R.id.login_email;
                                        break missingId;
                                    }
                                    id = R.id.login_action_help;
                                    break missingId;
                                }
                                id = R.id.login_action_forgot_pass;
                                break missingId;
                            }
                            id = R.id.login_action_btn;
                            break missingId;
                        }
                        id = R.id.email_inline_error;
                        break missingId;
                    }
                    id = R.id.email_holder;
                    break missingId;
                }
                id = R.id.country_picker;
                break missingId;
            }
            // This is the last statement in the block, so no break is needed. This id is reported
            // only when back_button itself is missing.
            id = R.id.back_button;
        }
        // Reached only when a lookup failed. The message ends with the resource name, for example
        // "id/login_password" when that field is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
