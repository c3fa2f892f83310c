// Stand-in for Google Mobile Ads, which no registry serves: a serial request queue (c the items, d the one in
// flight, e 1 while it runs, a starts the next).
package app.ads;

import java.util.ArrayDeque;
import java.util.Deque;

public class zm1 {
    public final Deque<ym1> c = new ArrayDeque<>();
    public Object d;
    public int e = 1;

    public synchronized void a() {
        if (d == null) d = c.pollFirst();
    }
}
