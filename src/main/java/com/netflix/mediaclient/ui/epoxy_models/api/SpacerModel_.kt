package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.netflix.nfgsdk.R

/**
 * An empty gap of [width] pixels in a list, in the form Epoxy's processor gives a model (written by
 * hand: the processor is not run in this build).
 */
class SpacerModel_ : EpoxyModel<View>() {
    private var width: Int = 0

    override fun getDefaultLayout(): Int = R.layout.epoxy_spacer

    override fun id(key: CharSequence?): SpacerModel_ {
        super.id(key)
        return this
    }

    fun width(width: Int): SpacerModel_ {
        onMutation()
        this.width = width
        return this
    }

    override fun bind(view: View) {
        super.bind(view)
        view.layoutParams = view.layoutParams.apply { width = this@SpacerModel_.width }
    }

    override fun equals(other: Any?): Boolean =
        other is SpacerModel_ && super.equals(other) && width == other.width

    override fun hashCode(): Int = 31 * super.hashCode() + width
}
