package com.netflix.hawkins.consumer.tokens;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;


public final class TypographyTokens {
    /**
     * Static composition locals: a changed provided value recomposes the whole provided subtree,
     * not only the readers. Both fall back to Dark when nothing is provided.
     */
    private static final ProvidableCompositionLocal<Theme> themeLocal = CompositionLocalKt.staticCompositionLocalOf(TypographyTokens::defaultTheme);
    private static final ProvidableCompositionLocal<Theme> tokensLocal = CompositionLocalKt.staticCompositionLocalOf(TypographyTokens::defaultTokens);

    /**
     * @return Composition local for the {@link Theme}, {@link Theme#Dark} by default.
     */
    public static final ProvidableCompositionLocal<Theme> getThemeLocal() {
        return themeLocal;
    }

    /**
     * Used only when no provider supplies a Theme.
     */
    private static final Theme defaultTheme() {
        return Theme.Dark;
    }

    private static final Theme defaultTokens() {
        return Theme.Dark;
    }

    /**
     * @return Composition local for the {@link Theme} of the tokens, {@link Theme#Dark} by default.
     */
    public static final ProvidableCompositionLocal<Theme> getTokensLocal() {
        return tokensLocal;
    }
}
