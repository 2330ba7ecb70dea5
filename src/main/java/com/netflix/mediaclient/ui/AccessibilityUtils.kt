/*
 * Provides View extensions that install an AccessibilityDelegateCompat through ViewCompat to
 * change the node info that accessibility services read. One sets a custom click-action label and
 * hint text, and the other sets a role description. Each call replaces the view's delegate, so on
 * a view that gets both only the later call's change is kept.
 */
package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.jvm.JvmStatic

object AccessibilityUtils {
    enum class RoleDescription(val role: String) {
        BUTTON("Button")
    }

    internal fun View.modifyAccessibilityPhrases(
        hintPhrase: String? = null,
        activatePhrase: String? = null,
    ) {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                // Calling super first keeps the default node info, and the custom values are then
                // layered on top of it.
                super.onInitializeAccessibilityNodeInfo(host, info)
                activatePhrase?.also {
                    // Reusing the standard ACTION_CLICK id with a label changes the phrase a
                    // service announces for clicking without adding a second action.
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        it
                    ))
                }
                // A null argument leaves that part of the node info unchanged.
                hintPhrase?.also {
                    info.hintText = it
                }
            }
        })
    }

    @JvmStatic
    fun View.setAccessibilityRoleDescription(roleDescription: RoleDescription) {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The value is the enum's fixed string; BUTTON, for example, sets "Button".
                info.roleDescription = roleDescription.role
            }
        })
    }
}
