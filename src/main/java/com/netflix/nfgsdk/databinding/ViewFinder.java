/*
 * Finds a view by id beneath a root on behalf of every binding's inflate or bind.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewFinder {
  @SuppressWarnings({"unchecked","TypeParameterUnusedInFormals"})
  @Nullable
  public static <T extends View> T findChildView(@NonNull View rootView, int viewId) {
    // The root's own id is never matched, and a non-ViewGroup root always yields null.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      int groupCount = group.getChildCount();
      for (int i = 0; i < groupCount; i++) {
        // The first child in index order whose subtree holds the id wins. A wrong T fails at the
        // caller's assignment, not here.
        View childView = group.getChildAt(i).findViewById(viewId);
        if (childView != null) {
          return (T) childView;
        }
      }
    }
    return null;
  }
}
