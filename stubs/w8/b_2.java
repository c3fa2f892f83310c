// Stand-in for Google Mobile Ads, which no registry serves: InterstitialAdLoadCallback (j failed, k loaded).
package w8;

public abstract class b_2 {
    public abstract void j(n8.j_2 error);

    public abstract void k(Object ad);
}
