/*
 * Declares what any timeline must answer: how many windows and periods it has, a window or period
 * by index, and the mapping between a period's index and its uid.
 */
package app.ads;

/**
 * A media timeline of windows and periods.
 */
public abstract class Timeline {
    public abstract int getIndexOfPeriod(Object uid);

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int index, Period period, boolean setIds);

    public abstract Window2 getWindow(int index, Window2 window, long defaultPositionProjectionUs);

    public abstract Object getUidOfPeriod(int index);
}
