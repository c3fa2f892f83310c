// Stand-in for ExoPlayer, which no registry serves: DefaultExtractorsFactory.
package b7;

public class f_2 {}
