/*
 * Finds the views of a card layout rooted in a NestedScrollView: a title and subtitle that must
 * exist, and an illustration that may not. bind returns a binding or throws NullPointerException
 * naming the first required view it could not find.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class GameCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NetflixTextView gamesCatalogCardSubtitle;

  @NonNull
  public final NetflixTextView gamesCatalogCardTitle;

  /**
   * Nullable because bind stores whatever the lookup returns without a check, so any code that
   * touches it must test for null first.
   */
  @Nullable
  private NetflixImageView gamesIllustration;

  private GameCardBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView gamesCatalogCardSubtitle,
      @NonNull NetflixTextView gamesCatalogCardTitle,
      @Nullable NetflixImageView gamesIllustration) {
    this.rootView = rootView;
    this.gamesCatalogCardSubtitle = gamesCatalogCardSubtitle;
    this.gamesCatalogCardTitle = gamesCatalogCardTitle;
    this.gamesIllustration = gamesIllustration;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.games_catalog_card_subtitle;
      NetflixTextView gamesCatalogCardSubtitle = ViewFinder.findChildView(rootView, id);
      if (gamesCatalogCardSubtitle == null) {
        break missingId;
      }

      id = R.id.games_catalog_card_title;
      NetflixTextView gamesCatalogCardTitle = ViewFinder.findChildView(rootView, id);
      if (gamesCatalogCardTitle == null) {
        break missingId;
      }

      // Optional view; may be null.
      NetflixImageView gamesIllustration =
          ViewFinder.findChildView(rootView, R.id.games_illustration);

      // The root is cast only here, after both required lookups succeed. A missing subtitle is
      // therefore reported as a missing view even when the root has the wrong type; with both
      // present, a root that is not a NestedScrollView throws ClassCastException.
      return new GameCardBinding((NestedScrollView) rootView, gamesCatalogCardSubtitle,
          gamesCatalogCardTitle, gamesIllustration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
