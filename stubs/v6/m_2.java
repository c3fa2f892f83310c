// Stand-in for ExoPlayer, which no registry serves: ExoPlaybackException, a listener parameter type.
package v6;

public class m_2 {}
