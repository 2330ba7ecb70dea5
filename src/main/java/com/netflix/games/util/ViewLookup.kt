/*
 * Gives views a lazy delegate that finds a view by id on first access and throws if it is absent.
 */
package com.netflix.games.util

import android.view.View

object ViewLookup {

    @JvmStatic
    fun <T : View> View.lazyView(id: Int): Lazy<T> = lazy { findViewById<T>(id)!! }
}
