/*
 * Names a social view with optional JSON params and turns both into the argument of the bridge's
 * openView call.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject
import com.netflix.games.social.ui.webview.SocialComposite as SocialView

class ViewRequest(
    val collector: SocialView,
    @JvmField var params: JSONObject? = null,
) {
    override fun toString(): String {
        val json = JSONObject()
        json.put("view", collector.toString())
        // A null params removes the key, so the text then carries only view.
        json.put("params", params)
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is ViewRequest) {
            if (collector != other.collector) return false
            // JSONObject does not override equals, so params match only when both are the same
            // instance or both are null.
            if (params != other.params) return false
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = collector.hashCode()
        // A null params adds 0 to the hash, which keeps hashCode consistent with equals.
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }
}
