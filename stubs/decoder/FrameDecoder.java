// Stand-in for ExoPlayer, which no registry serves: the ID3 decoder's frame filter (NO_FRAMES keeps none).
package decoder;

public final class FrameDecoder {
    public static final FramePredicate NO_FRAMES = (majorVersion, id0, id1, id2, id3) -> false;

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
