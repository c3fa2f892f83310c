package app.vpn;

import android.content.Context;

/**
 * A transport's store of routes, from its route resolver, in its context.
 */
public class TransportStore {
    public final RouteResolver router;
    public final Context context;

    public TransportStore(RouteResolver router, Context context) {
        // Both values are kept as given; neither is checked for null.
        this.router = router;
        this.context = context;
    }
}
