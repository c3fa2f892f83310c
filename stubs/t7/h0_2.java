// Stand-in for ExoPlayer, which no registry serves: TrackGroupArray, a listener parameter type.
package t7;

public class h0_2 {}
