// Stand-in for ExoPlayer, which no registry serves: a decoder's counters.
package v6;

public class c0_2 {
    public int renderedFrames;
}
