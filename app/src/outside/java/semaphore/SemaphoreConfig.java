/*
 * Static semaphore settings: two ints read through Props.readInt under
 * kotlinx.coroutines.semaphore keys with the values 100 and 16, plus four named state markers.
 */
package semaphore;

import concurrent.Props;

import markers.Marker;

public abstract class SemaphoreConfig {
    public static final int maxSpinCycles = Props.readInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final Marker permitState = new Marker("PERMIT", 2);
    public static final Marker takenState = new Marker("TAKEN", 2);
    public static final Marker brokenState = new Marker("BROKEN", 2);
    public static final Marker cancelledState = new Marker("CANCELLED", 2);
    /**
     * Used by SemaphoreSegment both for its slot array length and for slotCount, so the two always
     * match.
     */
    public static final int segmentSize = Props.readInt("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
