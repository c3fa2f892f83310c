/*
 * Stores per-sample offsets, sizes, times and flags as parallel arrays, and finds the nearest sync
 * sample around a time by scanning outward from a binary search position.
 */
package app.ads;

public final class KeyframeIndex {
    public final int[] flags;
    public final int length;
    public final long[] offsets;
    public final int[] sizes;
    public final int chunkSize;
    public final long[] timesUs;

    public KeyframeIndex(long[] offsets, int[] sizes, int chunkSize, long[] timesUs, int[] flags) {
        // All four arrays must have the same length, because one index addresses one sample in
        // each.
        Checks.checkArgument(sizes.length == timesUs.length);
        Checks.checkArgument(offsets.length == timesUs.length);
        Checks.checkArgument(flags.length == timesUs.length);
        this.offsets = offsets;
        this.sizes = sizes;
        this.chunkSize = chunkSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.length = offsets.length;
    }

    public final int findPreviousSyncSample(long timeUs) {
        int index = MediaUtil.binarySearchFloor(this.timesUs, timeUs, true, false);
        while (index >= 0) {
            // Bit 1 of a flag marks a sync sample; walking backwards returns the latest one at or
            // before the search position, or -1 if none.
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
            index--;
        }
        return -1;
    }

    public final int findNextSyncSample(long timeUs) {
        int index = MediaUtil.binarySearchCeil(this.timesUs, timeUs, true, false);
        while (true) {
            long[] times = this.timesUs;
            // Reaching the end means no later sample has the sync bit, so the result is -1.
            if (index >= times.length) {
                return -1;
            }
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
            index++;
        }
    }
}
