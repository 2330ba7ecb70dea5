/*
 * Wraps an inflated consent layout whose root is a ConstraintLayout and holds a checkbox, a
 * divider and the consent text. bind requires all three, checked in that order, and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a binding whose checkbox
 * and text are public and whose divider is held privately.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Consent
 * Binding for the consent layout: a checkbox, a divider and the consent text.
 */
public final class PrimaryConsentViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox consentCheckbox;

    /**
     * Typed as plain View because bind does not cast it, so a view of any type with this id is
     * accepted.
     */
    @NonNull
    private View consentDivider;

    @NonNull
    public final NetflixTextView consentText;

    private PrimaryConsentViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox consentCheckbox,
            @NonNull View consentDivider,
            @NonNull NetflixTextView consentText) {
        this.rootView = rootView;
        this.consentCheckbox = consentCheckbox;
        this.consentDivider = consentDivider;
        this.consentText = consentText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimaryConsentViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A view with this id that is not a MaterialCheckBox fails the cast with
            // ClassCastException before the null check runs.
            MaterialCheckBox consentCheckbox = (MaterialCheckBox) ViewFinder.findChildView(rootView, R.id.consent_checkbox);
            if (consentCheckbox != null) {
                View consentDivider = ViewFinder.findChildView(rootView, R.id.consent_divider);
                if (consentDivider != null) {
                    NetflixTextView consentText = (NetflixTextView) ViewFinder.findChildView(rootView, R.id.consent_text);
                    if (consentText != null) {
                        return new PrimaryConsentViewBinding((ConstraintLayout) rootView, consentCheckbox, consentDivider, consentText);
                    }
                    // Reached when the checkbox and divider exist but the text does not.
                    id = R.id.consent_text;
                } else {
                    id = R.id.consent_divider;
                }
            } else {
                id = R.id.consent_checkbox;
            }
        }
        // Example: if only consent_divider is absent, id is R.id.consent_divider and the message
        // is the prefix followed by its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
