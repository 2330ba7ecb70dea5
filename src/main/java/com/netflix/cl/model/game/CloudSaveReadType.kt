/*
 * Distinguishes the two cloud-save reads: listing ids or reading one.
 */
package com.netflix.cl.model.game

enum class CloudSaveReadType {
    getIds,
    readId
}
