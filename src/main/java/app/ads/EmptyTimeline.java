/*
 * Timeline with no windows and no periods: lookup by uid reports -1, and every index-based
 * accessor throws IndexOutOfBoundsException, since no index is in range.
 */
package app.ads;

public final class EmptyTimeline extends Timeline {
    @Override
    public final int getIndexOfPeriod(Object obj) {
        return -1;
    }

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Period getPeriod(int n, Period period, boolean b) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Window2 getWindow(int n, Window2 window2, long defaultPositionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getUidOfPeriod(int n) {
        throw new IndexOutOfBoundsException();
    }
}
