// Stand-in for ExoPlayer, which no registry serves: the ID3 decoder's frame filter.
package decoder;

public final class FrameDecoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
