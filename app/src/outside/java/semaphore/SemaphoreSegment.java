package semaphore;

import concurrent.SlotSegment;

import context.Context;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Segment of semaphore slots held in an AtomicReferenceArray of segmentSize entries. Cancelling a
 * waiter writes the cancelled marker into its slot and then lets the base class count the slot as
 * cleaned.
 */
public final class SemaphoreSegment extends SlotSegment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConfig.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int count) {
        super(id, previous, count);
    }

    @Override // concurrent.SlotSegment
    public final int slotCount() {
        return SemaphoreConfig.segmentSize;
    }

    @Override // concurrent.SlotSegment
    public final void onCancellation(int index, Context context) {
        // The marker is written before onSlotCleaned runs, so the slot already reads as cancelled
        // during cleanup; an index outside 0 to segmentSize minus 1 makes set throw.
        this.slots.set(index, SemaphoreConfig.cancelledState);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        // Prints the segment id inherited from SlotSegment along with hashCode(), for example
        // SemaphoreSegment[id=3, hashCode=...].
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
