@file:JvmName("CopyLinkDataKt")

package com.netflix.mediaclient.ui.sign_up

import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields

/**
 * A null mode gives null data. Any missing nested field becomes a null property, and missing
 * features become an empty list.
 */
fun ModeFields.OnNGPSignupCopyLinkMode?.toData() = this?.run {
    CopyLinkData(
        title = title()?.text()?.value(),
        description = subtitle()?.text()?.value(),
        signOut = signOutCta()?.label()?.value(),
        features = features()?.map {
            it.icon() to it.caption()?.text()?.value()
        } ?: emptyList(),
        doItLater = cancelCta()?.label()?.value(),
        copyLink = copyLinkCta()?.label()?.value(),
        copyLinkInstruction = instruction()?.message()?.value(),
    )
}
