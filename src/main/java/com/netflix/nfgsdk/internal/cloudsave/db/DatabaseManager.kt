/*
 * Declares the device-side slot store that the cloud-save operations read and write. A row is
 * found by profile GUID and slot id, then by a state number, a list of states or a request id, and
 * one slot may have rows in more than one state. The abstract methods are the whole contract:
 * every default method below forwards to one of them unchanged, so an implementation supplies only
 * the abstract set. Single-row reads return a nullable Slot or String, so callers must handle a
 * slot or value that is absent.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * The cloud-save slot store of this device: the rows of slot_table by profile GUID
 * (cloudSavesKey), slot id and state. Every read and write throws [DatabaseException] on failure,
 * except the log dumps.
 */
interface DatabaseManager {
    suspend fun getSlotIds(cloudSavesKey: String): List<String>

    /**
     * Narrows getSlotIds to the slots that have a row in the given state.
     */
    suspend fun getSlotIds(cloudSavesKey: String, status: Int): List<String>

    suspend fun saveSlot(slot: Slot)

    /**
     * The Int state and String requestId overloads of deleteSlot differ only in the type of the
     * third argument, and that type picks the row filter: a state removes that state's row, and a
     * request id removes the row carrying that id.
     */
    suspend fun deleteSlot(cloudSavesKey: String, slotId: String, state: Int)

    suspend fun deleteSlot(cloudSavesKey: String, slotId: String, requestId: String)

    suspend fun updateSlot(slot: Slot)

    suspend fun getSnapshotId(cloudSavesKey: String, slotId: String, state: Int): String?

    suspend fun getSlot(cloudSavesKey: String, slotId: String, state: Int): Slot?

    suspend fun getSlot(cloudSavesKey: String, slotId: String, requestId: String): Slot?

    suspend fun getSlot(cloudSavesKey: String, slotId: String, states: List<Int>): Slot?

    suspend fun deleteSlot(cloudSavesKey: String, slotId: String)

    suspend fun deleteOtherStateSlot(cloudSavesKey: String, slotId: String, stateToKeep: Int)

    suspend fun printDb(cloudSavesKey: String)

    suspend fun logToCl(cloudSavesKey: String?)

    suspend fun getLocalAndConflictIds(cloudSavesKey: String): List<String>

    /**
     * clearDatabase and close are not suspend functions, so they run on the caller's thread.
     */
    fun clearDatabase()

    fun close()

    // The same reads and writes under the names the operations call them by.
    suspend fun findSlot(cloudSavesKey: String, slotId: String, state: Int) = getSlot(cloudSavesKey, slotId, state)
    suspend fun findByState(cloudSavesKey: String, slotId: String, state: Int) = getSlot(cloudSavesKey, slotId, state)
    suspend fun slotInState(cloudSavesKey: String, slotId: String, state: Int) = getSlot(cloudSavesKey, slotId, state)
    suspend fun findSlotInStates(cloudSavesKey: String, slotId: String, states: List<Int>) = getSlot(cloudSavesKey, slotId, states)
    suspend fun findSlotIn(cloudSavesKey: String, slotId: String, states: List<Int>) = getSlot(cloudSavesKey, slotId, states)
    /**
     * A requestId is a String, so these resolve to the request-id overload of getSlot, not the
     * state one.
     */
    suspend fun findSlotBySnapshot(cloudSavesKey: String, slotId: String, requestId: String) = getSlot(cloudSavesKey, slotId, requestId)
    suspend fun lookupSlot(cloudSavesKey: String, slotId: String, requestId: String) = getSlot(cloudSavesKey, slotId, requestId)
    suspend fun findVersion(cloudSavesKey: String, slotId: String, state: Int) = getSnapshotId(cloudSavesKey, slotId, state)
    suspend fun getRemoteBlobId(cloudSavesKey: String, slotId: String, state: Int) = getSnapshotId(cloudSavesKey, slotId, state)
    suspend fun getSlotIdsByState(cloudSavesKey: String, status: Int) = getSlotIds(cloudSavesKey, status)
    suspend fun slotIdsInState(cloudSavesKey: String, status: Int) = getSlotIds(cloudSavesKey, status)
    suspend fun getLocalSlotIds(cloudSavesKey: String) = getLocalAndConflictIds(cloudSavesKey)
    suspend fun insertSlot(slot: Slot) = saveSlot(slot)
    /**
     * Stores the slot exactly as passed, so it lands in whatever state the caller set on it.
     */
    suspend fun markConflict(slot: Slot) = saveSlot(slot)
    suspend fun removeSlot(cloudSavesKey: String, slotId: String, state: Int) = deleteSlot(cloudSavesKey, slotId, state)
    suspend fun applyState(cloudSavesKey: String, slotId: String, state: Int) = deleteSlot(cloudSavesKey, slotId, state)
    suspend fun deleteByState(cloudSavesKey: String, slotId: String, state: Int) = deleteSlot(cloudSavesKey, slotId, state)
    suspend fun removeSlot(cloudSavesKey: String, slotId: String, requestId: String) = deleteSlot(cloudSavesKey, slotId, requestId)
    suspend fun deleteSlotBySnapshot(cloudSavesKey: String, slotId: String, requestId: String) = deleteSlot(cloudSavesKey, slotId, requestId)
    suspend fun clearSlot(cloudSavesKey: String, slotId: String) = deleteSlot(cloudSavesKey, slotId)
    /**
     * Keeps only the slot's rows in stateToKeep and deletes its rows in every other state.
     */
    suspend fun retainOnly(cloudSavesKey: String, slotId: String, stateToKeep: Int) = deleteOtherStateSlot(cloudSavesKey, slotId, stateToKeep)
    suspend fun markRemote(cloudSavesKey: String, slotId: String, stateToKeep: Int) = deleteOtherStateSlot(cloudSavesKey, slotId, stateToKeep)
    suspend fun removeSlot(cloudSavesKey: String) = printDb(cloudSavesKey)
    suspend fun purge(cloudSavesKey: String?) = logToCl(cloudSavesKey)
}
