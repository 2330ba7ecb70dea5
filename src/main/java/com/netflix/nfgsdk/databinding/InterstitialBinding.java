/*
 * Wraps an inflated interstitial card whose root is a CardView and exposes its back, close, done
 * and primary buttons, its ViewPager2 and its TabLayout. bind looks up all six children by id in a
 * fixed order and builds the binding only when each one is found. The first view missing ends
 * binding with a NullPointerException that names that id, and no child here is optional.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * Interstitial
 * Binding for the interstitial card with a tabbed pager and its navigation buttons.
 */
public final class InterstitialBinding {
    /**
     * The view passed to bind, cast to CardView; a root of another type fails with
     * ClassCastException in bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final NetflixTextButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final NetflixTextButton doneButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NetflixTextButton primaryButton;

    private InterstitialBinding(
            @NonNull CardView rootView,
            @NonNull NetflixTextButton backButton,
            @NonNull ImageButton closeButton,
            @NonNull NetflixTextButton doneButton,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabLayout,
            @NonNull NetflixTextButton primaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.primaryButton = primaryButton;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    /**
     * Each nested if guards the next lookup, so once one view is missing the later ids are not
     * looked up, and only the first gap is reported.
     */
    @NonNull
    public static InterstitialBinding bind(@NonNull View rootView) {
        int id;
        // A branch below that finds a view missing sets id and leaves this labeled block; only a
        // full set of six views returns.
        missingId:
        {
            NetflixTextButton backButton = (NetflixTextButton) ViewFinder.findChildView(rootView, R.id.back_button);
            if (backButton != null) {
                ImageButton closeButton = (ImageButton) ViewFinder.findChildView(rootView, R.id.closeButton);
                if (closeButton != null) {
                    NetflixTextButton doneButton = (NetflixTextButton) ViewFinder.findChildView(rootView, R.id.done_button);
                    if (doneButton != null) {
                        ViewPager2 pager = (ViewPager2) ViewFinder.findChildView(rootView, R.id.interstitial_pager);
                        if (pager != null) {
                            TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(rootView, R.id.interstitial_tab_layout);
                            if (tabLayout != null) {
                                NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, R.id.primary_button);
                                if (primaryButton != null) {
                                    return new InterstitialBinding((CardView) rootView, backButton, closeButton, doneButton, pager, tabLayout, primaryButton);
                                }
                                // Reached when the first five views were found and primary_button
                                // was not.
                                id = R.id.primary_button;
                            } else {
                                id = R.id.interstitial_tab_layout;
                            }
                        } else {
                            id = R.id.interstitial_pager;
                        }
                    } else {
                        id = R.id.done_button;
                    }
                } else {
                    id = R.id.closeButton;
                }
            } else {
                id = R.id.back_button;
            }
        }
        // Example: if the closeButton lookup returns null, id is R.id.closeButton and the message
        // is the prefix followed by its resource name, of the form package:id/entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
