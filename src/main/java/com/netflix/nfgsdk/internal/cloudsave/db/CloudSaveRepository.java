/*
 * Declares the storage operations for cloud save slots, keyed by user and slot id, where an
 * integer state tells apart rows of the same slot. Every method except reset takes a Kotlin
 * Continuation and returns Object, which is how a Kotlin suspend function appears from Java.
 * Callers get either the result or the suspension marker, and any method may throw
 * DatabaseException.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CloudSaveRepository {
    /**
     * reset is the only member that takes no Continuation.
     */
    void reset();

    Object getSlot(String user, String slotId, int state, Continuation<? super Slot> continuation) throws DatabaseException;

    Object findSlot(String user, String containerId, String content, Continuation<? super Slot> continuation) throws DatabaseException;

    Object getSlotByStates(String user, String slotId, List<Integer> state, Continuation<? super Slot> continuation) throws DatabaseException;

    Object saveSlot(Slot slot, Continuation<? super Unit> continuation) throws DatabaseException;

    Object deleteSlot(String user, String content, Continuation<? super Unit> continuation) throws DatabaseException;

    Object getSnapshotId(String user, String slotId, int state, Continuation<? super String> continuation) throws DatabaseException;

    Object updateSnapshotId(String user, String slotId, String snapshotId, Continuation<? super Unit> continuation) throws DatabaseException;

    Object updateState(String user, String content, int state, Continuation<? super Unit> continuation) throws DatabaseException;

    Object deleteSlotState(String user, String content, int state, Continuation<? super Unit> continuation) throws DatabaseException;

    Object clearProfile(String user, Continuation<? super Unit> continuation) throws DatabaseException;

    Object insertSlot(Slot slot, Continuation<? super Unit> continuation) throws DatabaseException;

    Object deleteProfile(String user, Continuation<? super Unit> continuation) throws DatabaseException;

    Object getSlotIds(String user, Continuation<? super List<String>> continuation) throws DatabaseException;

    Object getSlotStates(String user, Continuation<? super List<String>> continuation) throws DatabaseException;

    Object getSlotIdsByState(String user, int state, Continuation<? super List<String>> continuation) throws DatabaseException;
}
