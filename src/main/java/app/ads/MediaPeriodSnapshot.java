/*
 * Holds a list of media source holders, a shuffle order, a size and a timestamp in microseconds in
 * final fields. Static getters each read one field from a given snapshot. The list reference is
 * kept as passed, and size is stored on its own, never checked against items.size().
 */
package app.ads;

import java.util.List;

public final class MediaPeriodSnapshot {
    public final List<MediaSourceHolder> items;
    public final ShuffleOrder shuffleOrder;
    public final int size;
    public final long timestampUs;

    public MediaPeriodSnapshot(List items, ShuffleOrder shuffleOrder, int size, long timestampUs) {
        this.items = items;
        this.shuffleOrder = shuffleOrder;
        this.size = size;
        this.timestampUs = timestampUs;
    }

    public static int getSize(MediaPeriodSnapshot snapshot) {
        return snapshot.size;
    }

    public static long getTimestampUs(MediaPeriodSnapshot snapshot) {
        return snapshot.timestampUs;
    }

    public static List getItems(MediaPeriodSnapshot snapshot) {
        return snapshot.items;
    }

    public static ShuffleOrder getShuffleOrder(MediaPeriodSnapshot snapshot) {
        return snapshot.shuffleOrder;
    }
}
