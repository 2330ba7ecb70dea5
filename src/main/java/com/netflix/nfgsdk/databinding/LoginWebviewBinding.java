/*
 * Inflates the login web view layout without a parent and binds its close button, view flipper and
 * web view. inflate looks up the three children in order through ViewFinder. It returns the
 * binding only when all three exist and otherwise throws with the failing id's resource name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class LoginWebviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetflixImageView closeButton;

  @NonNull
  public final SafeViewFlipper flipper;

  @NonNull
  public final WebView loginWebView;

  private LoginWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull NetflixImageView closeButton, @NonNull SafeViewFlipper flipper,
      @NonNull WebView loginWebView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flipper = flipper;
    this.loginWebView = loginWebView;
  }

  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root, so the root's layout
    // attributes take effect only once the caller attaches getRoot() somewhere.
    View rootView = inflater.inflate(R.layout.login_webview, null, false);
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.closeButton;
      NetflixImageView closeButton = ViewFinder.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flipper;
      SafeViewFlipper flipper = ViewFinder.findChildView(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.login_webview;
      WebView loginWebView = ViewFinder.findChildView(rootView, id);
      if (loginWebView == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; any other root element throws
      // ClassCastException here.
      return new LoginWebviewBinding((RelativeLayout) rootView, closeButton, flipper,
          loginWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
