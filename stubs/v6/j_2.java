// Stand-in for ExoPlayer, which no registry serves: DefaultLoadControl.
package v6;

public class j_2 {}
