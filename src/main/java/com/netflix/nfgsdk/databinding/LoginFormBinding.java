/*
 * Finds the widgets of a login form under a ConstraintLayout root and keeps them as fields, most
 * of them public and final, so screen code can use the email and password inputs, inline errors
 * and action buttons directly. bind checks 26 required ids one at a time in a fixed order, then
 * fetches three optional ones without checks, and passes everything positionally to the
 * constructor. LoginContainerBinding gets its instance by calling bind on its nested form view, so
 * whatever this bind throws escapes from that outer call.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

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
 * Typed handles to every view in the login form layout, all found once by bind. The constructor is
 * private, so every instance comes from bind with all required views present; the guideline and
 * the trial sidebar group may be absent.
 */
public final class LoginFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  public final LinearLayout consents;

  @NonNull
  public final CountryFlagPicker countryPicker;

  @NonNull
  public final LinearLayout emailHolder;

  @NonNull
  public final NetflixTextView emailInlineError;

  @NonNull
  public final NetflixTextView footer;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  public final NetflixTextButton loginActionBtn;

  @NonNull
  public final NetflixTextButton loginActionHelp;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  /**
   * Typed as a plain ImageView, though AccountFoundLayoutBinding and TrialOverLayoutBinding type
   * R.id.logo as NetflixImageView. The field type is what the view in this layout must be
   * assignable to.
   */
  @NonNull
  private ImageView logo;

  @NonNull
  public final LinearLayout passwordHolder;

  @NonNull
  public final NetflixTextView passwordInlineError;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final NetflixTextButton privacy;

  @NonNull
  public final NetflixTextButton showPassword;

  @NonNull
  public final NetflixTextView subHeader;

  @NonNull
  private Space topSpacer;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  // The trial variant of the form: a guideline and a sidebar group that a layout may leave out,
  // the forgot-password and register actions, the trial text and the reCAPTCHA disclaimer.
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Group krakenLoginTrialSidebar;

  @NonNull
  public final NetflixTextButton loginActionForgotPass;

  /**
   * Public alias of the private root: the constructor fills it from the rootView parameter, so
   * rootLayout and getRoot() return one object for every instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NetflixTextView loginTrialDescription;

  /**
   * Typed as plain View, so any widget class placed under login_trial_divider satisfies it; only
   * its presence is checked.
   */
  @NonNull
  public final View loginTrialDivider;

  @NonNull
  public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull
  public final NetflixTextButton recaptchaDisclaimerCta;

  @NonNull
  public final NetflixTextButton registerActionButton;

  // The button that brings the collapsed form back; a layout may leave it out.
  @Nullable
  public final NetflixTextButton signUpButton;

  /**
   * Takes 30 views positionally. Eight are NetflixTextButton and six are NetflixTextView, so a
   * swapped argument in bind still compiles and wires the wrong widget. There is no parameter for
   * rootLayout; that field is filled from rootView.
   */
  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView backButton,
      @NonNull LinearLayout consents, @NonNull CountryFlagPicker countryPicker,
      @NonNull LinearLayout emailHolder, @NonNull NetflixTextView emailInlineError,
      @NonNull NetflixTextView footer, @NonNull NetflixTextView header,
      @NonNull NetflixTextButton loginActionBtn, @NonNull NetflixTextButton loginActionHelp,
      @NonNull TextInputEditText loginEmail, @NonNull TextInputEditText loginPassword,
      @NonNull ImageView logo,
      @NonNull LinearLayout passwordHolder, @NonNull NetflixTextView passwordInlineError,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull NetflixTextButton privacy,
      @NonNull NetflixTextButton showPassword, @NonNull NetflixTextView subHeader,
      @NonNull Space topSpacer,
      @NonNull TextInputLayout usernameTextInputLayout, @Nullable Guideline guideline,
      @Nullable Group krakenLoginTrialSidebar, @NonNull NetflixTextButton loginActionForgotPass,
      @NonNull NetflixTextView loginTrialDescription, @NonNull View loginTrialDivider,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton recaptchaDisclaimerCta,
      @NonNull NetflixTextButton registerActionButton, @Nullable NetflixTextButton signUpButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.consents = consents;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.footer = footer;
    this.header = header;
    this.loginActionBtn = loginActionBtn;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.logo = logo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacy = privacy;
    this.showPassword = showPassword;
    this.subHeader = subHeader;
    this.topSpacer = topSpacer;
    this.usernameTextInputLayout = usernameTextInputLayout;
    this.guideline = guideline;
    this.krakenLoginTrialSidebar = krakenLoginTrialSidebar;
    this.loginActionForgotPass = loginActionForgotPass;
    this.rootLayout = rootView;
    this.loginTrialDescription = loginTrialDescription;
    this.loginTrialDivider = loginTrialDivider;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.registerActionButton = registerActionButton;
    this.signUpButton = signUpButton;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The first null among the 26 required checks ends the block. For example, with both
      // back_button and register_action_btn absent, the exception names back_button only.
      id = R.id.back_button;
      NetflixImageView backButton = ViewFinder.findChildView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.consents;
      LinearLayout consents = ViewFinder.findChildView(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryFlagPicker countryPicker = ViewFinder.findChildView(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = ViewFinder.findChildView(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailInlineError = ViewFinder.findChildView(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      id = R.id.footer;
      NetflixTextView footer = ViewFinder.findChildView(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = ViewFinder.findChildView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.login_action_btn;
      NetflixTextButton loginActionBtn = ViewFinder.findChildView(rootView, id);
      if (loginActionBtn == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton loginActionHelp = ViewFinder.findChildView(rootView, id);
      if (loginActionHelp == null) {
        break missingId;
      }

      // The email and password inputs are TextInputEditText, while their wrappers,
      // username_text_input_layout and password_text_input_layout, are looked up separately as
      // TextInputLayout. Both each input and its wrapper must exist for bind to succeed.
      id = R.id.login_email;
      TextInputEditText loginEmail = ViewFinder.findChildView(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewFinder.findChildView(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = ViewFinder.findChildView(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordInlineError = ViewFinder.findChildView(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewFinder.findChildView(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      NetflixTextButton privacy = ViewFinder.findChildView(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // The layout must place a NetflixTextButton, not some other toggle widget, under
      // show_password.
      id = R.id.show_password;
      NetflixTextButton showPassword = ViewFinder.findChildView(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewFinder.findChildView(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // A Space is required like the visible widgets, so a layout that drops the spacer fails to
      // bind.
      id = R.id.top_spacer;
      Space topSpacer = ViewFinder.findChildView(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewFinder.findChildView(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The next six checks, from the forgot-password button through register_action_btn, are
      // required even though they belong to the trial variant. A layout lacking any of them throws
      // instead of binding with nulls, unlike the three lookups below.
      id = R.id.login_action_forgot_pass;
      NetflixTextButton loginActionForgotPass = ViewFinder.findChildView(rootView, id);
      if (loginActionForgotPass == null) {
        break missingId;
      }

      id = R.id.login_trial_description;
      NetflixTextView loginTrialDescription = ViewFinder.findChildView(rootView, id);
      if (loginTrialDescription == null) {
        break missingId;
      }

      id = R.id.login_trial_divider;
      View loginTrialDivider = ViewFinder.findChildView(rootView, id);
      if (loginTrialDivider == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = ViewFinder.findChildView(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer_cta;
      NetflixTextButton recaptchaDisclaimerCta = ViewFinder.findChildView(rootView, id);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }

      // This is the last required check, so a layout whose only gap is the register button fails
      // after all 25 earlier views have been found.
      id = R.id.register_action_btn;
      NetflixTextButton registerActionButton = ViewFinder.findChildView(rootView, id);
      if (registerActionButton == null) {
        break missingId;
      }

      // Looked up without a null check: a layout without them still binds, with null fields.
      Guideline guideline = ViewFinder.findChildView(rootView, R.id.guideline);
      Group krakenLoginTrialSidebar = ViewFinder.findChildView(rootView, R.id.krakenLoginTrialSidebar);
      NetflixTextButton signUpButton = ViewFinder.findChildView(rootView, R.id.sign_up_button);

      // guideline, krakenLoginTrialSidebar and signUpButton may reach the constructor as null and
      // stay null in their fields, so callers must check them; every other field is non-null. The
      // root is cast only here, after all lookups, so missing views are reported before a wrong
      // root type, which then throws ClassCastException.
      return new LoginFormBinding((ConstraintLayout) rootView, backButton, consents, countryPicker,
          emailHolder, emailInlineError, footer, header, loginActionBtn, loginActionHelp,
          loginEmail, loginPassword, logo, passwordHolder, passwordInlineError,
          passwordTextInputLayout, privacy, showPassword, subHeader, topSpacer,
          usernameTextInputLayout, guideline, krakenLoginTrialSidebar, loginActionForgotPass,
          loginTrialDescription, loginTrialDivider, recaptchaDisclaimer, recaptchaDisclaimerCta,
          registerActionButton, signUpButton);
    }
    // Thrown as NullPointerException and not caught anywhere in these bindings. When this bind
    // runs inside LoginContainerBinding.bind, the same exception, naming the form's missing view,
    // propagates out of the container's bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
