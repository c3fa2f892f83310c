// Stand-in for Google Mobile Ads, which no registry serves: the holder of a custom-tabs connection, its client,
// session and listener.
package app.ads;

public class CustomTabsHelper {
    public t.c_2 client;
    public t.f_2 session;
    public t.e_2 connection;
    public CustomTabsListener listener;
}
