// Stand-in for ExoPlayer, which no registry serves: a renderer's event listener (A gets a decoder's counters) and
// its dispatcher (a_2, b the listener).
package x6;

public interface m_2 {
    void A(v6.c0_2 counters);

    class a_2 {
        public final m_2 b;

        public a_2(m_2 listener) {
            this.b = listener;
        }
    }
}
