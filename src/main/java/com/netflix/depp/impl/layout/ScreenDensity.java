/*
 * Computes a per-item width in dp from the current Android Configuration and remembers it in the
 * composition, so it is worked out on the first pass at each call site.
 */
package com.netflix.depp.impl.layout;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

public final class ScreenDensity {
    /**
     * Item width: the screen width (halved in landscape) divided by a count chosen
     * from the orientation and the screen size class.
     */
    public static final float getScreenDensity(Composer composer) {
        // Two groups are opened, here and at the remembered slot, and both endReplaceGroup calls
        // below must stay paired with them.
        composer.startReplaceGroup(-760910423);
        CompositionLocal<Configuration> localConfiguration = (CompositionLocal) AndroidCompositionLocals_androidKt.getLocalConfiguration();
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp");
        Object current = composer.consume(localConfiguration);
        ComposerKt.sourceInformationMarkerEnd(composer);
        Configuration configuration = (Configuration) current;
        composer.startReplaceGroup(1849434622);
        Object remembered = composer.rememberedValue();
        // Runs only while the slot is empty, so later recompositions reuse the stored Float
        // without rereading the configuration.
        if (remembered == Composer.Companion.getEmpty()) {
            int orientation = configuration.orientation;
            float divisor = 4.5F;
            if (orientation == 2) {
                // In landscape the screenLayout size bits choose the divisor: small 3.0, normal
                // 3.5, large 4.0, extra-large keeps 4.5, and any other value 3.0.
                int sizeClass = configuration.screenLayout & 0xf;
                if (sizeClass != 1) {
                    if (sizeClass == 2) {
                        divisor = 3.5F;
                    } else if (sizeClass == 3) {
                        divisor = 4.0F;
                    } else if (sizeClass != 4) {
                        divisor = 3.0F;
                    }
                } else {
                    divisor = 3.0F;
                }
            } else {
                // In portrait or undefined orientation: small 2.5, normal 3.5, large keeps 4.5,
                // extra-large 5.5, and any other value 3.0.
                int sizeClass = configuration.screenLayout & 0xf;
                if (sizeClass == 1) {
                    divisor = 2.5F;
                } else if (sizeClass == 2) {
                    divisor = 3.5F;
                } else if (sizeClass != 3) {
                    if (sizeClass == 4) {
                        divisor = 5.5F;
                    } else {
                        divisor = 3.0F;
                    }
                }
            }
            // Halving uses integer division, so landscape large at 801 dp gives 400 / 4.0 = 100.0,
            // and portrait normal at 411 dp gives about 117.4.
            remembered = Float.valueOf((2 == configuration.orientation ? configuration.screenWidthDp / 2
                    : configuration.screenWidthDp) / divisor);
            composer.updateRememberedValue(remembered);
        }
        float width = (Float) remembered;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return width;
    }
}
