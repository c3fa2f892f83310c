// Stand-in for Google Mobile Ads, which no registry serves: AdListener (R clicked, b closed, c failed to load, d impression, e loaded, f opened).
package n8;

public abstract class c_2 {
    public void R() { }
    public void b() { }
    public void c(j_2 error) { }
    public void d() { }
    public void e() { }
    public void f() { }
}
