// Stand-in for ExoPlayer, which no registry serves: MediaItem, a listener parameter type.
package v6;

public class f0 {}
