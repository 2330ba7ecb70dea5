/*
 * Inflates the handle-entry screen layout and collects typed references to its views, most of them
 * required. inflate walks the ids in a fixed order through ViewFinder, assigning id before each
 * checked lookup so a failure reports the right one. Two views, the button container and a second
 * progress bar, are looked up without a check and may be null. The root NestedScrollView is cast
 * rather than searched, and it is stored as both rootView and identityFragmentRoot. Public field
 * names differ from the layout ids, and the constructor maps one to the other.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from id handle_creation_button; the constructor receives it as availabilityCheckButton.
   */
  @NonNull
  public final NetflixTextButton submitButton;

  /**
   * Null when the layout has no handle_creation_button_container, because inflate looks it up
   * without a null check.
   */
  @Nullable
  private FrameLayout availabilityCheckButtonContainer;

  /**
   * Bound from handle_desc.
   */
  @NonNull
  public final NetflixTextView descriptionText;

  /**
   * Bound from handle_entry_container.
   */
  @NonNull
  public final LinearLayout inputContainer;

  /**
   * Bound from handle_helper_text, a required view.
   */
  @NonNull
  public final NetflixTextView errorText;

  @NonNull
  private LinearLayout handleHelperTextContainer;

  @NonNull
  private NetflixImageView handleImage;

  /**
   * Bound from handle_input_field.
   */
  @NonNull
  public final TextInputEditText handleInput;

  /**
   * Bound from handle_text_counter.
   */
  @NonNull
  public final NetflixTextView counterText;

  /**
   * Bound from handle_text_input_layout.
   */
  @NonNull
  public final TextInputLayout handleInputLayout;

  /**
   * Bound from handle_title.
   */
  @NonNull
  public final NetflixTextView titleText;

  /**
   * Bound from handle_toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NetflixTextButton learnMoreButton;

  /**
   * Bound from loading_indicator, a required view.
   */
  @NonNull
  public final ProgressBar submitSpinner;

  /**
   * Bound from loading_view. It may be null because inflate does not require it.
   */
  @Nullable
  public final ProgressBar checkProgress;

  /**
   * Holds the same object as rootView; inflate passes the cast root for both.
   */
  @NonNull
  private NestedScrollView identityFragmentRoot;

  /**
   * Bound from suggest_handle_button, the last id checked.
   */
  @NonNull
  public final AppCompatImageButton suggestButton;

  /**
   * Parameters are named after the layout ids. Several share a type: four NetflixTextView, and two
   * each of NetflixTextButton, LinearLayout, ProgressBar and NestedScrollView. A swapped argument
   * in inflate would still compile and would silently bind the wrong view.
   */
  private IdentityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextButton availabilityCheckButton,
      @Nullable FrameLayout availabilityCheckButtonContainer,
      @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer,
      @NonNull NetflixTextView handleHelperText,
      @NonNull LinearLayout handleHelperTextContainer,
      @NonNull NetflixImageView handleImage,
      @NonNull TextInputEditText handleInputField,
      @NonNull NetflixTextView handleTextCounter,
      @NonNull TextInputLayout handleTextLayout,
      @NonNull NetflixTextView handleTitle,
      @NonNull Toolbar handleToolbar,
      @NonNull NetflixTextButton learnMoreButton,
      @NonNull ProgressBar loadingIndicator,
      @Nullable ProgressBar loadingView,
      @NonNull NestedScrollView identityFragmentRoot,
      @NonNull AppCompatImageButton suggestButton) {
    this.rootView = rootView;
    this.submitButton = availabilityCheckButton;
    this.availabilityCheckButtonContainer = availabilityCheckButtonContainer;
    this.descriptionText = handleDesc;
    this.inputContainer = handleEntryContainer;
    this.errorText = handleHelperText;
    this.handleHelperTextContainer = handleHelperTextContainer;
    this.handleImage = handleImage;
    this.handleInput = handleInputField;
    this.counterText = handleTextCounter;
    this.handleInputLayout = handleTextLayout;
    this.titleText = handleTitle;
    this.toolbar = handleToolbar;
    this.learnMoreButton = learnMoreButton;
    this.submitSpinner = loadingIndicator;
    this.checkProgress = loadingView;
    this.identityFragmentRoot = identityFragmentRoot;
    this.suggestButton = suggestButton;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller attaches
    // getRoot() itself.
    View rootView = inflater.inflate(R.layout.identity_fragment, parent, false);
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.handle_creation_button;
      NetflixTextButton availabilityCheckButton = ViewFinder.findChildView(rootView, id);
      if (availabilityCheckButton == null) {
        break missingId;
      }

      // This lookup is optional: it has no null check and leaves id unchanged. A missing container
      // stays null instead of aborting, and a later failure still reports its own id.
      FrameLayout availabilityCheckButtonContainer = ViewFinder.findChildView(rootView, R.id.handle_creation_button_container);

      id = R.id.handle_desc;
      NetflixTextView handleDesc = ViewFinder.findChildView(rootView, id);
      if (handleDesc == null) {
        break missingId;
      }

      id = R.id.handle_entry_container;
      LinearLayout handleEntryContainer = ViewFinder.findChildView(rootView, id);
      if (handleEntryContainer == null) {
        break missingId;
      }

      id = R.id.handle_helper_text;
      NetflixTextView handleHelperText = ViewFinder.findChildView(rootView, id);
      if (handleHelperText == null) {
        break missingId;
      }

      id = R.id.handle_helper_text_container;
      LinearLayout handleHelperTextContainer = ViewFinder.findChildView(rootView, id);
      if (handleHelperTextContainer == null) {
        break missingId;
      }

      id = R.id.handle_image;
      NetflixImageView handleImage = ViewFinder.findChildView(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.handle_input_field;
      TextInputEditText handleInputField = ViewFinder.findChildView(rootView, id);
      if (handleInputField == null) {
        break missingId;
      }

      id = R.id.handle_text_counter;
      NetflixTextView handleTextCounter = ViewFinder.findChildView(rootView, id);
      if (handleTextCounter == null) {
        break missingId;
      }

      id = R.id.handle_text_input_layout;
      TextInputLayout handleTextLayout = ViewFinder.findChildView(rootView, id);
      if (handleTextLayout == null) {
        break missingId;
      }

      id = R.id.handle_title;
      NetflixTextView handleTitle = ViewFinder.findChildView(rootView, id);
      if (handleTitle == null) {
        break missingId;
      }

      id = R.id.handle_toolbar;
      Toolbar handleToolbar = ViewFinder.findChildView(rootView, id);
      if (handleToolbar == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      NetflixTextButton learnMoreButton = ViewFinder.findChildView(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewFinder.findChildView(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // This lookup is optional like the container above, so checkProgress can be null while every
      // checked view is present.
      ProgressBar loadingView = ViewFinder.findChildView(rootView, R.id.loading_view);

      // The root is cast, not searched, because ViewFinder never matches the root itself; a
      // non-NestedScrollView root throws ClassCastException.
      NestedScrollView identityFragmentRoot = (NestedScrollView) rootView;

      id = R.id.suggest_handle_button;
      AppCompatImageButton suggestButton = ViewFinder.findChildView(rootView, id);
      if (suggestButton == null) {
        break missingId;
      }

      // identityFragmentRoot fills two parameters, the first (rootView) and the one that sets the
      // field of the same name.
      return new IdentityFragmentBinding(identityFragmentRoot, availabilityCheckButton,
          availabilityCheckButtonContainer, handleDesc, handleEntryContainer, handleHelperText,
          handleHelperTextContainer, handleImage, handleInputField, handleTextCounter,
          handleTextLayout, handleTitle, handleToolbar, learnMoreButton, loadingIndicator,
          loadingView, identityFragmentRoot, suggestButton);
    }
    // id holds whichever checked lookup failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
