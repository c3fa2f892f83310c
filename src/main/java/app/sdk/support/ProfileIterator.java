/*
 * Acts as a retry step or as an iterator source, depending on which interface is called, and casts
 * both fields differently for each role. As a step, it waits for the task from credentials.a() and
 * then runs BackendGetStep with the request on the calling thread. As an iterator source, it
 * builds the iterator from the given profile, passing the manager and the Integer selection.
 */
package app.sdk.support;

import java.util.Iterator;
import java.util.Objects;

public final class ProfileIterator implements com.anchorfree.sdk.RetryRunner.Step, me.c_2.d_2 {
    public final Object session;
    public final Object request;

    public ProfileIterator(Object session, Object request) {
        this.session = session;
        this.request = request;
    }

    @Override
    public bolts.Task a(int i) {
        com.anchorfree.sdk.PartnerBackend session = (com.anchorfree.sdk.PartnerBackend) this.session;
        i3.BackendGet config = (i3.BackendGet) this.request;
        backend.ClientProvider credentials = session.provider;
        bolts.Task analytics = credentials.a();
        return analytics.onSuccessTask(new j3.BackendGetStep(credentials, config), tasks.TaskExecutors.IMMEDIATE, null);
    }

    @Override
    public Iterator c(boolean firstOption, boolean secondOption, Object item) {
        se.w_2 manager = (se.w_2) this.session;
        Integer selection = (Integer) this.request;
        se.a_2 profile = (se.a_2) item;
        Objects.requireNonNull(manager);
        return profile.A().c1(profile, profile.q0(), new se.g_2(manager, selection));
    }
}
