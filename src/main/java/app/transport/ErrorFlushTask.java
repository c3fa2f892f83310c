/*
 * Runnable that flushes a ServiceErrorHandler. When errors have been collected, it hands the whole
 * list to each registered processor, resolves every pending CompletableCallback with the outcome,
 * and then empties the pending list. When the error list is empty it does nothing, and the pending
 * callbacks stay pending.
 */
package app.transport;

import callbacks.CompletableCallback;

import com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler;

import errors.VpnError;

import java.util.Iterator;

import logging.Logger;

public final class ErrorFlushTask implements Runnable {
    public final com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler service;

    @Override
    public final void run() {
        com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler service2 = this.service;
        if (!service2.errors.isEmpty()) {
            Logger logger = com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler.LOG;
            Object[] args = {Integer.valueOf(service2.errors.size())};
            // A null result means success. If there are no processors, or the last one returns
            // null, the callbacks complete instead of failing.
            VpnError result = null;
            logger.debug(null, "send %d errors to processor ", args);
            // Only the last processor's result decides how the pending callbacks finish.
            for (ServiceErrorHandler.ErrorProcessor processor : service2.processors) {
                result = processor.c(service2.errors);
            }
            Iterator<CompletableCallback> iterator = service2.pendingCallbacks.iterator();
            if (result != null) {
                while (iterator.hasNext()) {
                    iterator.next().error(result);
                }
            } else {
                while (iterator.hasNext()) {
                    iterator.next().complete();
                }
            }
            // Cleared only after every callback is resolved, so a later flush cannot notify the
            // same callbacks twice. The error list is left as it is.
            service2.pendingCallbacks.clear();
        }
    }

    public ErrorFlushTask(com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler service2) {
        this.service = service2;
    }
}
