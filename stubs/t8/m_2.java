// Stand-in for Google Mobile Ads, which no registry serves: the holder of the client factory (f.b).
package t8;

public final class m_2 {
    public static final m_2 f = new m_2();
    public final k_2 b = new k_2();
}
