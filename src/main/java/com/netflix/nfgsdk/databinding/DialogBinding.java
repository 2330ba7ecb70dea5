/*
 * Finds the child views of a ConstraintLayout-rooted dialog layout by id and holds them in fields.
 * The title, the message and both action buttons are public, while the guideline and the root kept
 * as dialogLayout are private. bind is the only way to build an instance and returns one only when
 * every required view is found; getRoot and dialogLayout refer to one object.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class DialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  private Guideline centerGuideline;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final NetflixTextButton primaryActionButton;

  @NonNull
  private ConstraintLayout dialogLayout;

  @NonNull
  public final NetflixTextButton secondaryActionButton;

  @NonNull
  public final TextView titleTextView;

  private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuideline,
      @NonNull TextView messageTextView, @NonNull NetflixTextButton primaryActionButton,
      @NonNull ConstraintLayout dialogLayout, @NonNull NetflixTextButton secondaryActionButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.messageTextView = messageTextView;
    this.primaryActionButton = primaryActionButton;
    this.dialogLayout = dialogLayout;
    this.secondaryActionButton = secondaryActionButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewFinder.findChildView(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewFinder.findChildView(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      NetflixTextButton primaryActionButton = ViewFinder.findChildView(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after three views are found but before secondaryActionButton is
      // checked, so a wrong root type hides a missing secondary or title view.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.secondaryActionButton;
      NetflixTextButton secondaryActionButton = ViewFinder.findChildView(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewFinder.findChildView(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogBinding((ConstraintLayout) rootView, centerGuideline, messageTextView,
          primaryActionButton, dialogLayout, secondaryActionButton, titleTextView);
    }
    // The message names only the id that broke out. A layout lacking titleTextView reports it only
    // after the four earlier lookups have all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
