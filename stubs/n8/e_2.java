// Stand-in for Google Mobile Ads, which no registry serves: AdRequest and its Builder.
package n8;

public class e_2 {
    public e_2(a_2 builder) { }

    public static class a_2 { }
}
