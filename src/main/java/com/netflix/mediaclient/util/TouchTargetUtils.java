/*
 * Two UI helpers. One returns a tintable copy of a drawable scaled to a given height with its
 * aspect ratio kept. The other enlarges a view's touch area toward a minimum size by installing a
 * TouchDelegate on a parent view. That work is posted to the parent's message queue, so the
 * target's hit rectangle is read later rather than at call time.
 */
package com.netflix.mediaclient.util;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.netflix.mediaclient.Log;

public final class TouchTargetUtils {
    public static Drawable wrapDrawable(Drawable drawable, ColorStateList colorStateList, int height) {
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the tint from reaching other drawables that share the same constant
        // state.
        Drawable wrap = DrawableCompat.wrap(drawable.mutate());
        int intrinsicWidth = wrap.getIntrinsicWidth();
        int intrinsicHeight = wrap.getIntrinsicHeight();
        float f = intrinsicWidth;
        float f2 = intrinsicHeight;
        float f3 = f / f2;
        float f4 = height;
        // Width follows the aspect ratio: a 48x24 drawable at height 36 gets width 72.
        int width = (int) (f4 * f3);
        if (height > 0) {
            wrap.setBounds(0, 0, width, height);
        }
        if (colorStateList != null) {
            DrawableCompat.setTintList(wrap, colorStateList);
        }
        return wrap;
    }

    public static void expandTouchArea(final View parentView, final View targetView, final int minSize) {
        final View touchParent;
        if (parentView == null) {
            touchParent = (View) targetView.getParent();
            if (touchParent == null) {
                Log.i("UiUtils", "no outview or parent while expanding touch area");
                return;
            }
        } else {
            touchParent = parentView;
        }
        touchParent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                targetView.getHitRect(rect);
                // Each side grows by half the shortfall, rounded down. For example, a
                // 30-pixel-tall target with minSize 48 moves top up 9 and bottom down 9, while an
                // odd shortfall loses one pixel. An axis already at least minSize is left
                // unchanged.
                int height = minSize - rect.height();
                int width = minSize - rect.width();
                if (height > 0) {
                    rect.top -= height / 2;
                    rect.bottom += height / 2;
                }
                if (width > 0) {
                    rect.left -= width / 2;
                    rect.right += width / 2;
                }
                touchParent.setTouchDelegate(new TouchDelegate(rect, targetView));
            }
        });
    }
}
