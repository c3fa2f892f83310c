package tunnel;

import android.os.ParcelFileDescriptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;

/**
 * The file descriptors that a proxy session opened, closed when the session is reset.
 */
public class FileDescriptorHolder {
    public static final Logger LOGGER = new Logger("FileDescriptorHolder");
    /**
     * Copy-on-write, so the list can be iterated while other threads add or remove descriptors.
     */
    public final List<ParcelFileDescriptor> descriptors = new CopyOnWriteArrayList<>();
}
