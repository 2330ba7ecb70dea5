/*
 * Lists the four cloud-save writes: save, delete, and local or remote conflict resolution.
 */
package com.netflix.cl.model.game

enum class CloudSaveWriteType {
    saveSlot,
    deleteSlot,
    resolveSlotLocal,
    resolveSlotRemote
}
