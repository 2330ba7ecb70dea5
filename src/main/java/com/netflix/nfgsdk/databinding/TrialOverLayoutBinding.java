/*
 * Binds a NestedScrollView layout holding a content container, a header, a logo, a sub-header and
 * one primary button, all required. Of these child views only primaryButton is public; the rest
 * are kept privately. bind resolves them in a fixed order and either returns a complete binding or
 * throws naming the first missing view.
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

public final class TrialOverLayoutBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private ConstraintLayout content;

  @NonNull
  private NetflixTextView header;

  @NonNull
  private NetflixImageView logo;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  private NetflixTextView subHeader;

  private TrialOverLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout content, @NonNull NetflixTextView header,
      @NonNull NetflixImageView logo, @NonNull NetflixTextButton primaryButton,
      @NonNull NetflixTextView subHeader) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.subHeader = subHeader;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialOverLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // content is checked first, so a layout missing it reports content even if the other views
      // are missing too.
      id = R.id.content;
      ConstraintLayout content = ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The ids header, logo and sub_header are also looked up by AccountFoundLayoutBinding and
      // LoginFormBinding. Renaming one in R means updating each binding that uses it.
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

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewFinder.findChildView(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing view is reported before a wrong root
      // type. With all views present, a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new TrialOverLayoutBinding((NestedScrollView) rootView, content, header, logo,
          primaryButton, subHeader);
    }
    // getResourceName gives the id's full package:type/entry name for the message. The exception
    // is a plain NullPointerException rather than a binding-specific type, so a caller that wants
    // to handle a missing view must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
