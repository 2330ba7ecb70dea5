/*
 * Declares data access for slot_table rows, addressed by user and container, where state picks
 * among rows of the same slot. Every method takes a Continuation and returns Object, the Kotlin
 * suspend shape seen from Java. CloudSaveDatabase_Impl.slotDao builds one SlotDao_Impl per
 * database.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SlotDao {

    Object getAllSlots(Continuation<? super List<Slot>> continuation);

    Object getSlots(String user, Continuation<? super List<Slot>> continuation);

    Object findSlot(String user, String container, String content, Continuation<? super Slot> continuation);

    Object getSlot(String user, String container, int state, Continuation<? super Slot> continuation);

    Object getSlotByStates(String user, String container, List<Integer> state, Continuation<? super Slot> continuation);

    Object saveSlot(Slot slot, Continuation<? super Unit> continuation);

    /**
     * deleteSlot is overloaded, and the overloads are chosen by parameter list, so adding a String
     * third argument changes which delete runs. A third argument of type int selects
     * deleteSlotState's shape instead only if that method is called by name.
     */
    Object deleteSlot(String user, String container, Continuation<? super Unit> continuation);

    Object deleteSlotState(String user, String container, int state, Continuation<? super Unit> continuation);

    /**
     * Removes only the row written for this request.
     */
    Object deleteSlot(String user, String container, String requestId, Continuation<? super Unit> continuation);

    /**
     * Removes every row of the slot except the one in the given state.
     */
    Object deleteOtherStateSlot(String user, String container, int state, Continuation<? super Unit> continuation);

    Object getSnapshotId(String user, String container, int state, Continuation<? super String> continuation);

    Object updateSnapshotId(String user, String container, String snapshotId, Continuation<? super Unit> continuation);

    Object updateState(String user, String container, int state, Continuation<? super Unit> continuation);

    Object getSlotIds(String user, Continuation<? super List<String>> continuation);

    Object getSlotIdsByState(String user, int state, Continuation<? super List<String>> continuation);
}
