// Stand-in for ExoPlayer, which no registry serves: Timeline, a listener parameter type.
package v6;

public class d1_2 {}
