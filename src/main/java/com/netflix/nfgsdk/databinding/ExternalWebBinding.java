/*
 * Inflates the external web layout without a parent and wraps its logo, web view, flipper and
 * toolbar. inflate checks the four children in order through ViewFinder and throws with the
 * resource name of the first one that is absent. The root LinearLayout is not searched for. It is
 * cast directly and stored twice, so externalWeb and getRoot() are the same object.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  private ImageView centeredLogo;

  @NonNull
  public final LinearLayout externalWeb;

  @NonNull
  public final WebView externalWebView;

  @NonNull
  public final SafeViewFlipper flipper;

  @NonNull
  public final Toolbar webToolbar;

  private ExternalWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView centeredLogo,
      @NonNull LinearLayout externalWeb, @NonNull WebView externalWebView,
      @NonNull SafeViewFlipper flipper, @NonNull Toolbar webToolbar) {
    this.rootView = rootView;
    this.centeredLogo = centeredLogo;
    this.externalWeb = externalWeb;
    this.externalWebView = externalWebView;
    this.flipper = flipper;
    this.webToolbar = webToolbar;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are generated for the root, so layout attributes on
    // the root element are not applied until the caller attaches it.
    View rootView = inflater.inflate(R.layout.external_web, null, false);
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.centered_logo;
      ImageView centeredLogo = ViewFinder.findChildView(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up because ViewFinder searches only below the root's
      // children and would never match the root's own id.
      LinearLayout externalWeb = (LinearLayout) rootView;

      id = R.id.externalWebView;
      WebView externalWebView = ViewFinder.findChildView(rootView, id);
      if (externalWebView == null) {
        break missingId;
      }

      id = R.id.flipper;
      SafeViewFlipper flipper = ViewFinder.findChildView(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      Toolbar webToolbar = ViewFinder.findChildView(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      // rootView is passed twice, filling both the private root and the public externalWeb field.
      return new ExternalWebBinding((LinearLayout) rootView, centeredLogo, externalWeb,
          externalWebView, flipper, webToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
