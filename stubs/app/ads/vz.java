// Stand-in for Google Mobile Ads, which no registry serves: the mediation adapter creator, which the stand-in doesn't use.
package app.ads;

public final class vz { }
