/*
 * Wraps an inflated leaderboard card whose root is a NestedScrollView. bind requires the bronze,
 * gold and silver entries and then the title, checked in that order, and throws a
 * NullPointerException naming the first one missing. The subtitle is looked up last and kept as
 * null when absent. Only title is public; the other views are held in private fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Leaderboard
 * Binding for the leaderboard card with its gold, silver and bronze example entries.
 */
public final class LeaderboardBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    private NetflixTextView bronze;

    @NonNull
    private NetflixTextView gold;

    @NonNull
    private NetflixTextView silver;

    @NonNull
    public final NetflixTextView title;

    /**
     * Null whenever bind's lookup finds no subtitle view, since bind never checks it.
     */
    @Nullable
    private NetflixTextView subtitle;

    private LeaderboardBinding(
            @NonNull NestedScrollView rootView,
            @NonNull NetflixTextView bronze,
            @NonNull NetflixTextView gold,
            @NonNull NetflixTextView silver,
            @NonNull NetflixTextView title,
            @Nullable NetflixTextView subtitle) {
        this.rootView = rootView;
        this.bronze = bronze;
        this.gold = gold;
        this.silver = silver;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Bronze is checked first, so a layout missing several entries reports bronze before gold or
     * silver.
     */
    @NonNull
    public static LeaderboardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            NetflixTextView bronze = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.example_leaderboard_bronze);
            if (bronze != null) {
                NetflixTextView gold = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.example_leaderboard_gold);
                if (gold != null) {
                    NetflixTextView silver = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.example_leaderboard_silver);
                    if (silver != null) {
                        NetflixTextView title = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.handle_education_card_title);
                        if (title != null) {
                            // Looked up only after all four required views were found, and passed
                            // on without a null check.
                            NetflixTextView subtitle = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.leaderboard_card_subtitle);
                            return new LeaderboardBinding((NestedScrollView) rootView, bronze, gold, silver, title, subtitle);
                        }
                        // Reached when all three entries exist but the title does not.
                        id = R.id.handle_education_card_title;
                    } else {
                        id = R.id.example_leaderboard_silver;
                    }
                } else {
                    id = R.id.example_leaderboard_gold;
                }
            } else {
                id = R.id.example_leaderboard_bronze;
            }
        }
        // Example: if bronze and gold are found but silver is absent, id is
        // R.id.example_leaderboard_silver and the exception message ends with that id's resource
        // name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
