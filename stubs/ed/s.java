// Stand-in for Google Mobile Ads, which no registry serves: FullScreenContentCallback (e dismissed, f failed to show, g shown).
package ed;

public abstract class s {
    public void e() { }
    public void f(n8.a_2 error) { }
    public void g() { }
}
