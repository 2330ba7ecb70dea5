/*
 * Looks up the child views of a NestedScrollView-rooted layout once, by resource id, and keeps
 * them as typed fields. The constructor is private, so bind is the only source of instances: it
 * either returns a binding with every required view present or throws. The root object is stored
 * both as rootView and as scrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AccountFoundLayoutBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NestedScrollView scrollView;

  @NonNull
  private ConstraintLayout content;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  private NetflixImageView logo;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton secondaryButton;

  @NonNull
  public final NetflixTextButton signOut;

  @NonNull
  public final NetflixTextView subHeader;

  /**
   * Parameter order differs from field order: signOut and subHeader come before secondaryButton.
   * Three parameters share the NetflixTextButton type, so a swapped argument in bind still
   * compiles and wires the wrong button.
   */
  private AccountFoundLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout content,
      @NonNull NetflixTextView header, @NonNull NetflixImageView logo,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextButton signOut,
      @NonNull NetflixTextView subHeader, @NonNull NetflixTextButton secondaryButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.content = content;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.signOut = signOut;
    this.subHeader = subHeader;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The root is cast before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException at once, whatever children it has.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Each id is assigned before its lookup so that, on a break, id still holds the one that
      // failed. A view added here must keep that order, or the message names the wrong view.
      id = R.id.content;
      ConstraintLayout content = ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = ViewFinder.findChildView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      NetflixImageView logo = ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      NetflixTextButton secondaryButton = ViewFinder.findChildView(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.signOut;
      NetflixTextButton signOut = ViewFinder.findChildView(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewFinder.findChildView(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      return new AccountFoundLayoutBinding(scrollView, scrollView, content, header, logo,
          primaryButton, signOut, subHeader, secondaryButton);
    }
    // Reached only by a break. If both header and logo are missing, the message names header
    // alone, since it is checked first, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
