// Stand-in for ExoPlayer, which no registry serves: DefaultTrackSelector.
package g8;

public class f_2 {}
