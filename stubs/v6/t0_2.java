// Stand-in for ExoPlayer, which no registry serves: Player and its EventListener (a_2), whose callbacks the stand-in never
// makes.
package v6;

public interface t0_2 {
    interface a_2 {
        default void D(q0_2 playbackParameters) { }
        default void F(boolean value) { }
        default void H(m_2 error) { }
        default void I(boolean value) { }
        default void O(boolean value) { }
        default void f(int value) { }
        default void h(boolean value, int state) { }
        default void p(int value) { }
        default void q(f0 mediaItem, int reason) { }
        default void r(d1_2 timeline, Object manifest, int reason) { }
        default void s(int value) { }
        default void t(t7.h0_2 trackGroups, g8.j_2 trackSelections) { }
        default void u(boolean value) { }
        default void v() { }
        default void w(d1_2 timeline, int reason) { }
        default void x(int value) { }
        default void y(boolean value, int state) { }
    }
}
