/*
 * Finds the views of a NestedScrollView-rooted layout: a ConstraintLayout container, a Flow helper
 * and a text view, all required. bind checks them in a fixed order and throws naming the first one
 * absent; otherwise it passes them positionally to the private constructor.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout profilesContainer;

  @NonNull
  private NestedScrollView scrollView;

  /**
   * Holds the Flow found under R.id.profilesFlow. The field, the parameter and the id all differ
   * in name, so trace it by the id.
   */
  @NonNull
  public final Flow barrier;

  @NonNull
  private NetflixTextView textView;

  private ProfilesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull NestedScrollView scrollView,
      @NonNull Flow profilesFlow, @NonNull NetflixTextView textView) {
    this.rootView = rootView;
    // profilesContainer comes from the constraintLayoutRoot lookup, and scrollView is the same
    // object as rootView.
    this.profilesContainer = constraintLayoutRoot;
    this.scrollView = scrollView;
    this.barrier = profilesFlow;
    this.textView = textView;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilesBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayoutRoot = ViewFinder.findChildView(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      // Cast after the first lookup, so a root that is not a NestedScrollView throws
      // ClassCastException here only when constraintLayoutRoot was found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.profilesFlow;
      Flow profilesFlow = ViewFinder.findChildView(rootView, id);
      if (profilesFlow == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView = ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ProfilesBinding((NestedScrollView) rootView, constraintLayoutRoot, scrollView,
          profilesFlow, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
