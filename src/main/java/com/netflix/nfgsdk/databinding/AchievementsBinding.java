/*
 * Wraps an inflated achievements screen whose root is a NestedScrollView and gives typed fields
 * for its views. The private constructor is reached only through bind, which looks up each child
 * by id, wraps the two list title views in TextViewBinding and passes the results to the
 * constructor. bind checks some views for null, and those are required: the first one absent stops
 * binding with a NullPointerException that names its id. The other views are kept as null when the
 * lookup does not find them.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Achievements
 * Binding for the achievements screen: unlocked and locked achievements.
 */
public final class AchievementsBinding {
    /**
     * The view passed to bind, cast to NestedScrollView; getRootView and getRoot both return it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NetflixTextView achievementCount;

    @NonNull
    private NetflixImageView trophy;

    /**
     * Null when the lookup in bind finds no view with this id; the same holds for each field here
     * marked Nullable.
     */
    @Nullable
    public final EpoxyRecyclerView allAchievementsRecyclerView;

    @NonNull
    public final NetflixImageView backButton;

    @NonNull
    private NetflixTextView body;

    @NonNull
    private NetflixImageView centeredLogo;

    /**
     * Built by wrapping the found view in TextViewBinding, so it is null only when that view is
     * absent.
     */
    @Nullable
    public final TextViewBinding listTitleLocked;

    @Nullable
    public final TextViewBinding listTitleUnlocked;

    @Nullable
    public final EpoxyRecyclerView lockedAchievementsRecyclerView;

    @Nullable
    public final LinearLayout offlineGroup;

    /**
     * Not looked up: bind stores the root itself here, so this is the same object as rootView.
     */
    @NonNull
    private NestedScrollView scrollView;

    @Nullable
    public final FrameLayout sublistTitlesContainer;

    @Nullable
    public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

    /**
     * Only stores references and does no checks of its own; all lookups and null checks happen in
     * bind.
     */
    private AchievementsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull NetflixTextView achievementCount,
            @NonNull NetflixImageView trophy,
            @Nullable EpoxyRecyclerView allAchievementsRecyclerView,
            @NonNull NetflixImageView backButton,
            @NonNull NetflixTextView body,
            @NonNull NetflixImageView centeredLogo,
            @Nullable TextViewBinding listTitleLocked,
            @Nullable TextViewBinding listTitleUnlocked,
            @Nullable EpoxyRecyclerView lockedAchievementsRecyclerView,
            @Nullable LinearLayout offlineGroup,
            @NonNull NestedScrollView scrollView,
            @Nullable FrameLayout sublistTitlesContainer,
            @Nullable EpoxyRecyclerView unlockedAchievementsRecyclerView) {
        this.rootView = rootView;
        this.achievementCount = achievementCount;
        this.trophy = trophy;
        this.allAchievementsRecyclerView = allAchievementsRecyclerView;
        this.backButton = backButton;
        this.body = body;
        this.centeredLogo = centeredLogo;
        this.listTitleLocked = listTitleLocked;
        this.listTitleUnlocked = listTitleUnlocked;
        this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
        this.offlineGroup = offlineGroup;
        this.scrollView = scrollView;
        this.sublistTitlesContainer = sublistTitlesContainer;
        this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    /** The root, under the name the screens read their bindings' root by. */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Walks the required views in a fixed order: achievement_count, trophy, back_button, body,
     * centered_logo. Each nested if runs only when the previous view was found, and the optional
     * views are looked up in between without any check.
     */
    @NonNull
    public static AchievementsBinding bind(@NonNull View rootView) {
        int id;
        // Each else branch records the id of the first required view that was missing and falls
        // out of this labeled block to the throw below; only the success path returns from inside
        // it.
        missingId:
        {
            NetflixTextView achievementCount = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.achievement_count);
            if (achievementCount != null) {
                NetflixImageView trophy = (NetflixImageView) ViewFinder.findChildView(rootView, R.id.achievement_count_trophy);
                if (trophy != null) {
                    // Optional: this view is looked up without a null check, so its absence does
                    // not stop binding.
                    EpoxyRecyclerView allAchievementsRecyclerView = (EpoxyRecyclerView) ViewFinder.findChildView(rootView, R.id.all_achievements_recycler_view);
                    NetflixImageView backButton = (NetflixImageView) ViewFinder.findChildView(rootView, R.id.back_button);
                    if (backButton != null) {
                        NetflixTextView body = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.body);
                        if (body != null) {
                            NetflixImageView centeredLogo = (NetflixImageView) ViewFinder.findChildView(rootView, R.id.centered_logo);
                            if (centeredLogo != null) {
                                View listTitleLocked = ViewFinder.findChildView(rootView, R.id.list_title_locked);
                                // The ternary keeps TextViewBinding.bind from receiving null,
                                // which that method rejects with its own exception.
                                TextViewBinding listTitleLockedBinding = listTitleLocked != null ? TextViewBinding.bind(listTitleLocked) : null;
                                View listTitleUnlocked = ViewFinder.findChildView(rootView, R.id.list_title_unlocked);
                                TextViewBinding listTitleUnlockedBinding = listTitleUnlocked != null ? TextViewBinding.bind(listTitleUnlocked) : null;
                                EpoxyRecyclerView lockedAchievementsRecyclerView = (EpoxyRecyclerView) ViewFinder.findChildView(rootView, R.id.locked_achievements_recycler_view);
                                LinearLayout offlineGroup = (LinearLayout) ViewFinder.findChildView(rootView, R.id.offline_group);
                                // A cast rather than a lookup, so a root of another type fails
                                // here with ClassCastException.
                                NestedScrollView scrollView = (NestedScrollView) rootView;
                                FrameLayout sublistTitlesContainer = (FrameLayout) ViewFinder.findChildView(rootView, R.id.sublist_titles_container);
                                EpoxyRecyclerView unlockedAchievementsRecyclerView = (EpoxyRecyclerView) ViewFinder.findChildView(rootView, R.id.unlocked_achievements_recycler_view);
                                return new AchievementsBinding((NestedScrollView) rootView, achievementCount, trophy, allAchievementsRecyclerView, backButton, body, centeredLogo, listTitleLockedBinding, listTitleUnlockedBinding, lockedAchievementsRecyclerView, offlineGroup, scrollView, sublistTitlesContainer, unlockedAchievementsRecyclerView);
                            }
                            // Reached only when centeredLogo is null, because the if above returns
                            // otherwise.
                            id = R.id.centered_logo;
                        } else {
                            id = R.id.body;
                        }
                    } else {
                        id = R.id.back_button;
                    }
                } else {
                    id = R.id.achievement_count_trophy;
                }
            } else {
                id = R.id.achievement_count;
            }
        }
        // Example: if achievement_count and its trophy are found but back_button is absent, id is
        // R.id.back_button. The message is then the fixed prefix followed by that id's resource
        // name as returned by Resources.getResourceName.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
