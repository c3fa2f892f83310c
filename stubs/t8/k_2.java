// Stand-in for Google Mobile Ads, which no registry serves: the client factory.
package t8;

public final class k_2 { }
