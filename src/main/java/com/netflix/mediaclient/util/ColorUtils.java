package com.netflix.mediaclient.util;

public final class ColorUtils {
    // Scales the alpha channel of the color by alpha / 255.
    public static int withAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 16777215;
        }
        // Adding alpha >> 7 turns 128..255 into 129..256, so full alpha scales by 256/256. For
        // example, color alpha 200 with alpha 128 gives 200*129 >> 8 = 100. Expects alpha in
        // 0..255.
        return (color & 16777215) | (((color >>> 24) * (alpha + (alpha >> 7))) >> 8) << 24;
    }
}
