/*
 * Turns an inflated consent screen into typed view references. bind checks each required child in
 * turn, then hands them all to the private constructor, whose parameters follow field order. A
 * missing child stops the search and throws NullPointerException naming that id. The root
 * NestedScrollView is kept twice, as rootView and consentScreenRoot, and getRoot hands it back for
 * the caller to show. Four required views are private with no accessor, yet bind still fails
 * without them.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Typed references to the consent screen's views. bind() fills them from a view that is already
 * inflated.
 */
public final class ConfirmTrialLayoutBinding {
  /**
   * The inflated root, the same object as consentScreenRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView agree;

  /**
   * Private and never read here; it only repeats rootView.
   */
  @NonNull
  private NestedScrollView consentScreenRoot;

  @NonNull
  public final LinearLayout consents;

  /**
   * content, logo and topSpacer are private like consentScreenRoot, so callers reach them only
   * through the view tree, but bind still requires each one.
   */
  @NonNull
  private ConstraintLayout content;

  @NonNull
  public final NetflixTextView footer;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  private ImageView logo;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton privacy;

  @NonNull
  public final NetflixTextButton signOut;

  @NonNull
  public final NetflixTextView subHeader;

  @NonNull
  public final NetflixTextButton terms;

  @NonNull
  private Space topSpacer;

  /**
   * Parameters match field order one for one, so each argument in bind lands on the field of the
   * same name. Four buttons share NetflixTextButton and four texts share NetflixTextView, so a
   * swapped pair would still compile but wire the wrong view.
   */
  private ConfirmTrialLayoutBinding(@NonNull NestedScrollView rootView, @NonNull NetflixTextView agree,
      @NonNull NestedScrollView consentScreenRoot, @NonNull LinearLayout consents,
      @NonNull ConstraintLayout content, @NonNull NetflixTextView footer,
      @NonNull NetflixTextView header, @NonNull ImageView logo,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextButton privacy,
      @NonNull NetflixTextButton signOut, @NonNull NetflixTextView subHeader,
      @NonNull NetflixTextButton terms, @NonNull Space topSpacer) {
    this.rootView = rootView;
    this.agree = agree;
    this.consentScreenRoot = consentScreenRoot;
    this.consents = consents;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.privacy = privacy;
    this.signOut = signOut;
    this.subHeader = subHeader;
    this.terms = terms;
    this.topSpacer = topSpacer;
  }

  /**
   * Callers get the root already typed as NestedScrollView and need no cast.
   */
  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Checks views in field order and throws NullPointerException naming the first missing id. The
   * root must be a NestedScrollView, or the casts throw ClassCastException.
   */
  @NonNull
  public static ConfirmTrialLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // agree is looked up before the root cast, so a root without agree fails with
      // NullPointerException even when it is not a NestedScrollView.
      id = R.id.agree;
      NetflixTextView agree = ViewFinder.findChildView(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildView searches only
      // below the root and would never match the root's own id.
      NestedScrollView consentScreenRoot = (NestedScrollView) rootView;

      id = R.id.consents;
      LinearLayout consents = ViewFinder.findChildView(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewFinder.findChildView(rootView, id);
      if (content == null) {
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

      id = R.id.logo;
      ImageView logo = ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      NetflixTextButton privacy = ViewFinder.findChildView(rootView, id);
      if (privacy == null) {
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

      id = R.id.terms;
      NetflixTextButton terms = ViewFinder.findChildView(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // top_spacer is checked last, so a layout missing only it still fails, after eleven lookups
      // that succeeded.
      id = R.id.top_spacer;
      Space topSpacer = ViewFinder.findChildView(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // The same root object fills both rootView and consentScreenRoot.
      return new ConfirmTrialLayoutBinding((NestedScrollView) rootView, agree,
          consentScreenRoot, consents, content, footer, header, logo, primaryButton,
          privacy, signOut, subHeader, terms, topSpacer);
    }
    // id still holds the id whose lookup returned null, because every break comes right after that
    // id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
