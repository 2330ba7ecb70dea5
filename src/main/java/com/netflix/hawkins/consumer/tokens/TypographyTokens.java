package com.netflix.hawkins.consumer.tokens;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.ThemeVariant;

public final class TypographyTokens {
    /**
     * Static composition locals: a changed provided value recomposes the whole provided subtree,
     * not only the readers. Both fall back to Dark when nothing is provided.
     */
    private static final ProvidableCompositionLocal<Theme> themeLocal = CompositionLocalKt.staticCompositionLocalOf(TypographyTokens::defaultTheme);
    private static final ProvidableCompositionLocal<ThemeVariant> tokensLocal = CompositionLocalKt.staticCompositionLocalOf(TypographyTokens::defaultTokens);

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

    private static final ThemeVariant defaultTokens() {
        return ThemeVariant.Dark;
    }

    /**
     * @return Composition local for the {@link ThemeVariant}, {@link ThemeVariant#Dark} by default.
     */
    public static final ProvidableCompositionLocal<ThemeVariant> getTokensLocal() {
        return tokensLocal;
    }
}
