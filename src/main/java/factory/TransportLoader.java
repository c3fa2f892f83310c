package factory;

import android.content.Context;

import logging.Logger;

/**
 * Where transports are made: the context they are made in.
 */
public class TransportLoader {
    public static final Logger LOGGER = new Logger("TransportLoader");
    /**
     * Transports are made in this context, so it must be set before any transport is made.
     */
    public final Context context;

    public TransportLoader(Context context) {
        this.context = context;
    }
}
