/*
 * Callable that does one of two jobs, picked by kind: 0 opens the writable database of a
 * DatabaseProvider, and any other value turns a CacheRequest into a CacheResult. The source must
 * match the kind, or the cast throws ClassCastException.
 */
package app.ads;

import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
    public final int kind;
    public final Object source;

    public DatabaseCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return ((DatabaseProvider)source).getWritableDatabase();
            default:
                CacheRequest req = (CacheRequest)source;
                return new CacheResult(req.name, req.settings.value, req.snapshot());
        }
    }
}
