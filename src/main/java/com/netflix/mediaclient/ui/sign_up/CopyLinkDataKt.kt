/*
 * Maps the copy-link mode fragment to CopyLinkData by taking each text's localized value. Any null
 * link in that chain gives a null field, and a null receiver gives null.
 */
@file:JvmName("CopyLinkDataKt")

package com.netflix.mediaclient.ui.sign_up

import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields

fun ModeFields.OnNGPSignupCopyLinkMode?.toData() = this?.run {
    CopyLinkData(
        title = title?.locValue?.value,
        description = description?.locValue?.value,
        signOut = signOut?.locValue?.value,
        features = planFeatures?.map {
            it.icon to it.description?.locValue?.value
        } ?: emptyList(),
        doItLater = deferCopyLink?.locValue?.value,
        copyLink = copyLink?.locValue?.value,
        copyLinkInstruction = copyLinkInstruction?.locValue?.value,
    )
}
