package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.JvmStatic

object DialogUtil {
    /**
     * Creates the AlertDialog and shows it through [showRtl].
     * Call instead of "builder.create().show()".
     */
    @JvmStatic
    fun showDialog(builder: AlertDialog.Builder): Dialog {
        return showRtl(builder.create())
    }

    private fun setRtlRecursively(vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            // A child slot may be null and is skipped, not treated as the end of the list.
            vg.getChildAt(i)?.let { child ->
                child.layoutDirection = View.LAYOUT_DIRECTION_INHERIT
                if (child is ViewGroup) {
                    setRtlRecursively(child)
                }
            }
        }
    }

    /**
     *  Shows the dialog, then sets every view below its decor view to inherit the layout direction
     *  of its parent.
     */
    @JvmStatic
    fun showRtl(dialog: Dialog): Dialog {
        // Showing first ensures the dialog's content views exist under the decor view before they
        // are walked.
        dialog.show()
        (dialog.window?.decorView as? ViewGroup)?.let { vg ->
            setRtlRecursively(vg)
        }
        return dialog
    }
}
