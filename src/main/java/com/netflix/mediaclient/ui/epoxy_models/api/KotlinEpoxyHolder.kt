package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty

/**
 * The holder of an Epoxy model written in Kotlin: it keeps the model's item view, and its child
 * views are found by id through [bindRequiredView].
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View
        private set

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}

/**
 * The child view [id] of the holder's item view; a layout without it throws. With [cache] the view
 * is found once and kept, since a holder always holds the same item view.
 */
fun <V : View> bindRequiredView(@IdRes id: Int, cache: Boolean): ReadOnlyProperty<KotlinEpoxyHolder, V> {
    var found: V? = null
    return ReadOnlyProperty { holder, property ->
        found ?: (holder.itemView.findViewById<V>(id)
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
            .also { if (cache) found = it }
    }
}
