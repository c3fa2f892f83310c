package app.sdk.support;

import java.util.Objects;

import logging.Logger;
import bolts.Task;
import bolts.Continuation;

public final class SessionFactory implements Continuation {
    public static final SessionFactory INSTANCE = new SessionFactory();

    @Override
    public final Object then(Task task) {
        Logger sdkLog = com.anchorfree.sdk.k0_2.i;
        com.anchorfree.sdk.c0_2.a_2 session = (com.anchorfree.sdk.c0_2.a_2) task.getResult();
        Objects.requireNonNull(session);
        return new com.anchorfree.sdk.c0_2(session);
    }
}
