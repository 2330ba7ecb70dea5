/*
 * Wraps an inflated profile card whose root is a NestedScrollView: an included profile item
 * wrapped in ProfileItemBinding, a required title, and an optional subtitle and separator
 * Guideline. bind requires the profile item and then the title, and throws a NullPointerException
 * naming the first of them that is missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Profile
 * Binding for the profile card layout with its title and optional subtitle.
 */
public final class ProfileBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ProfileItemBinding content;

    @Nullable
    private NetflixTextView subtitle;

    @NonNull
    public final NetflixTextView title;

    @Nullable
    private Guideline separator;

    private ProfileBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ProfileItemBinding content,
            @Nullable NetflixTextView subtitle,
            @NonNull NetflixTextView title,
            @Nullable Guideline separator) {
        this.rootView = rootView;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
        this.separator = separator;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The subtitle is looked up between the two required checks but never checked, so its absence
     * does not stop binding.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            View content = ViewFinder.findChildView(rootView, R.id.profile);
            if (content != null) {
                // The item is wrapped right after it is found, before the title is checked.
                ProfileItemBinding contentBinding = ProfileItemBinding.bind(content);
                NetflixTextView subtitle = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.profile_card_subtitle);
                NetflixTextView title = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.profile_card_title);
                if (title != null) {
                    Guideline separator = (Guideline) ViewFinder.findChildView(rootView, R.id.separator);
                    return new ProfileBinding((NestedScrollView) rootView, contentBinding, subtitle, title, separator);
                }
                id = R.id.profile_card_title;
                // Skips the assignment to R.id.profile below; without this break, a missing title
                // would be reported as a missing profile.
                break missingId;
            }
            // Reached only when no profile view was found.
            id = R.id.profile;
        }
        // Example: a root with the profile item but no profile_card_title gives id
        // R.id.profile_card_title in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
