/*
 * One class with three uses picked by constructor, each storing different objects in the same four
 * untyped fields. The no-argument form is a serial task queue: enqueue appends a QueuedTask, and
 * when none is active runNext polls the next one and runs it on a one-thread pool. The (String,
 * String, Map, byte[]) form describes an HTTP request that writeJson emits as a params object with
 * uri, verb, headers and an optional Base64 body. The FireshieldConfig form only stores its
 * arguments.
 */
package app.sdk.support;

import android.util.Base64;
import android.util.JsonWriter;

import com.anchorfree.sdk.fireshield.FireshieldConfig;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.JsonUtils;
import ads.JsonWritable;
import ads.QueuedTask;

public class JsonRequestQueue implements JsonWritable {

    public final Object queue;
    public Object active;
    public final Object workQueue;
    public final Object executor;


    public JsonRequestQueue(FireshieldConfig config, List bypassItems, List askItems, String autoAllow) {
        this.workQueue = config;
        this.executor = bypassItems;
        this.queue = askItems;
        this.active = autoAllow;
    }

    public JsonRequestQueue(String str, String str2, Map map, byte[] bArr) {
        this.active = str;
        this.workQueue = str2;
        this.executor = map;
        this.queue = bArr;
    }

    /**
     * Only valid on a queue made by the no-argument constructor. A request added while another is
     * active just waits in the deque; this method starts work only when nothing is active.
     */
    public void enqueue(QueuedTask request) {
        request.owner = this;
        ((ArrayDeque) this.queue).add(request);
        if (((QueuedTask) this.active) == null) {
            runNext();
        }
    }

    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        // These casts match the (String, String, Map, byte[]) constructor; on an instance from
        // another constructor they throw ClassCastException.
        String uri = (String) this.active;
        String verb = (String) this.workQueue;
        Map headers = (Map) this.executor;
        byte[] body = (byte[]) this.queue;
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("uri").value(uri);
        writer.name("verb").value(verb);
        writer.endObject();
        JsonUtils.writeHeaders(writer, headers);
        // A null body leaves the body field out entirely rather than writing a JSON null.
        if (body != null) {
            // Base64.DEFAULT output carries line breaks.
            writer.name("body").value(Base64.encodeToString(body, Base64.DEFAULT));
        }
        writer.endObject();
    }

    /**
     * When the deque is empty active becomes null, so the next enqueue starts its request at once.
     */
    public void runNext() {
        QueuedTask nextRequest = (QueuedTask) ((ArrayDeque) this.queue).poll();
        this.active = nextRequest;
        if (nextRequest != null) {
            nextRequest.executeOnExecutor((ThreadPoolExecutor) this.executor);
        }
    }

    public JsonRequestQueue() {
        this.queue = new ArrayDeque<>();
        this.active = null;
        this.workQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are both 1, so the pool runs at most one task at a time, taking
        // queued work from workQueue.
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) this.workQueue);
    }
}
