/*
 * Wraps a single NetflixTextView that is its own root, as the list titles in AchievementsBinding
 * are. bind casts the given view and stores it in both fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class TextViewBinding {
    @NonNull
    private final NetflixTextView rootView;

    @NonNull
    public final NetflixTextView text;

    private TextViewBinding(@NonNull NetflixTextView rootView, @NonNull NetflixTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // No lookup is done because the root is the text view, so a view of another type fails
        // this cast with ClassCastException.
        NetflixTextView text = (NetflixTextView) rootView;
        return new TextViewBinding((NetflixTextView) rootView, text);
    }
}
