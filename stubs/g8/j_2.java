// Stand-in for ExoPlayer, which no registry serves: TrackSelectionArray, a listener parameter type.
package g8;

public class j_2 {}
