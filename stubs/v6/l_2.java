// Stand-in for ExoPlayer, which no registry serves: DefaultRenderersFactory.
package v6;

public class l_2 {
    public l_2(android.content.Context context) { }
}
