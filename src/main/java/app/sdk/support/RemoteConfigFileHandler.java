/*
 * Continuation that handles a finished file download. For a faulted task it logs the error and
 * passes it to service.a. Otherwise it logs the downloaded File's length and hands the file and
 * FilesObject to service.a.e, logging any Throwable from that step and passing it to service.a
 * too. It returns null on every path.
 */
package app.sdk.support;

import com.anchorfree.sdk.RemoteConfigLoader;

import java.io.File;
import java.util.Objects;

import bolts.Continuation;
import bolts.Task;

public final class RemoteConfigFileHandler implements Continuation {
    public final com.anchorfree.sdk.RemoteFileDownload service;
    public final RemoteConfigLoader.FilesObject files;


    public RemoteConfigFileHandler(com.anchorfree.sdk.RemoteFileDownload service, RemoteConfigLoader.FilesObject files) {
        this.service = service;
        this.files = files;
    }

    @Override
    public final Object then(Task task) {
        com.anchorfree.sdk.RemoteFileDownload service = this.service;
        RemoteConfigLoader.FilesObject files = this.files;
        Objects.requireNonNull(service);
        // Checked before getResult because a faulted task has no File to read.
        if (task.isFaulted()) {
            com.anchorfree.sdk.RemoteFileDownload.LOG.debug(null, "Got response for: %s error: %s", service.a.c, task.getError());
            service.a(task.getError());
            return null;
        }
        File file = (File) task.getResult();
        Objects.requireNonNull(file);
        com.anchorfree.sdk.RemoteFileDownload.LOG.debug(null, "Got response for: %s length: %d", service.a.c, file.length());
        // Catching Throwable sends even runtime errors from processing down the same service.a
        // path as a failed download, instead of letting them escape the continuation.
        try {
            service.a.e(file, files);
        } catch (Throwable th) {
            com.anchorfree.sdk.RemoteFileDownload.LOG.error(th, "");
            service.a(th);
        }
        return null;
    }
}
