package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.netflix.nfgsdk.R

/**
 * The card that tells the player the achievements shown may be out of date because the device is
 * offline (written by hand in the form of an Epoxy generated model).
 */
class OfflineModel_ : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.achievement_card_offline

    override fun id(key: CharSequence?): OfflineModel_ {
        super.id(key)
        return this
    }
}
