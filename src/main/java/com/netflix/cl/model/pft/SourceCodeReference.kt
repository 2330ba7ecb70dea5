/*
 * Names where code came from as a branch, commit and repository, all nullable strings, and adds
 * them to the base Data JSON.
 */
package com.netflix.cl.model.pft

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class SourceCodeReference(
    val branch: String?,
    val commit: String?,
    val repository: String?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "branch", branch)
        addToJson(it, "commit", commit)
        addToJson(it, "repository", repository)
    }
}
