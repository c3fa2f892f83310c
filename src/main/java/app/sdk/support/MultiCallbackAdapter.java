/*
 * One adapter object serves three callback interfaces. As a retry step, it gets the API client
 * from the partner backend's provider and chains ClientTaskContinuation. As an index lookup, it
 * reads an Entry array. As a dispatcher listener, it copies the owner's key and value into a
 * request builder.
 */
package app.sdk.support;

import backend.ClientProvider;
import backend.ClientTaskContinuation;

import codec.Decoder;
import codec.Entry;

import dispatch.Dispatcher;
import dispatch.Owner;
import dispatch.Registry;
import dispatch.Request;

import bolts.Task;
import tasks.TaskExecutors;

// The type of target depends on which of the interfaces is being called.
public final class MultiCallbackAdapter implements com.anchorfree.sdk.RetryRunner.Step, Dispatcher.Listener, Decoder.IndexLookup {
    public final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Task a(int i) {
        ClientProvider provider = ((com.anchorfree.sdk.PartnerBackend) target).provider;
        return provider.getClient().onSuccess(new ClientTaskContinuation(provider), TaskExecutors.IMMEDIATE, null);
    }

    @Override
    public int lookup(int i) {
        Entry[] entries = (Entry[]) this.target;
        // An i outside the array throws ArrayIndexOutOfBoundsException.
        return entries[i].index;
    }

    @Override
    public void onEvent(Request.Builder builder) {
        Owner owner = ((Registry.Entry) this.target).owner;
        builder.setPair(owner.key, owner.value);
    }
}
