/*
 * Binds a FrameLayout-rooted container holding a nested login form, a status group and a status
 * message. The form's view is found by id and then handed to LoginFormBinding.bind, so this
 * binding keeps a full form binding rather than a bare view. getRoot and frameLayout return the
 * same root object.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginContainerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginFormBinding loginForm;

  @NonNull
  public final LinearLayout loginStatusGroup;

  @NonNull
  public final NetflixTextView loginStatusMessage;

  @NonNull
  private FrameLayout frameLayout;

  private LoginContainerBinding(@NonNull FrameLayout rootView, @NonNull LoginFormBinding loginForm,
      @NonNull LinearLayout loginStatusGroup, @NonNull NetflixTextView loginStatusMessage,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.loginStatusGroup = loginStatusGroup;
    this.loginStatusMessage = loginStatusMessage;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginContainerBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.login_form;
      View loginForm = ViewFinder.findChildView(rootView, id);
      if (loginForm == null) {
        break missingId;
      }
      // The nested bind runs before the status views are checked. A form missing one of its own
      // required views therefore throws naming that inner view, even if login_status_group is
      // missing too. The form view must also pass that bind's ConstraintLayout cast.
      LoginFormBinding binding_loginForm = LoginFormBinding.bind(loginForm);

      id = R.id.login_status_group;
      LinearLayout loginStatusGroup = ViewFinder.findChildView(rootView, id);
      if (loginStatusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView loginStatusMessage = ViewFinder.findChildView(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // Cast after all lookups, so missing views are reported before a wrong root type.
      FrameLayout frameLayout = (FrameLayout) rootView;
      return new LoginContainerBinding(frameLayout, binding_loginForm, loginStatusGroup,
          loginStatusMessage, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
