/*
 * Stateless helper with three roles: a store function that loads transport contexts from SQLite, a
 * network filter that accepts only connected networks, and a JSON item parser. Its three static
 * instances hold no fields and behave alike; the reconnect tasks here pass CONTEXTS as their
 * wait-for-network filter.
 */
package vpn.network;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.JsonReader;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;

import java.io.IOException;
import java.util.ArrayList;

import connectivity.NetworkState;
import json.JsonTransform;
import persistence.EventStore;
import runtime.TransportContext;
import runtime.TransportContextImpl;
import util.PriorityMapping;

public final class TransportContextLoader implements ReconnectManager.NetworkFilter, EventStore.Function, JsonTransform.ObjectParser
{
    public static final TransportContextLoader CONTEXTS;
    public static final TransportContextLoader EVENTS;
    public static final TransportContextLoader CONNECTED;


    public Object apply(final Object o) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        // The join keeps only contexts that have at least one stored event, and DISTINCT collapses
        // a context with several events into one row.
        final Cursor rawQuery = sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            final ArrayList list = new ArrayList();
            while (rawQuery.moveToNext()) {
                final TransportContext.Builder builder = TransportContext.builder();
                builder.setBackendName(rawQuery.getString(1));
                // Column indexes follow the SELECT order: 1 is the backend name, 2 the priority
                // and 3 the extras. Column 0, the id, is selected but not read.
                builder.setPriority(PriorityMapping.fromValue(rawQuery.getInt(2)));
                final String string = rawQuery.getString(3);
                byte[] array;
                // Extras are stored as Base64 text; a NULL column stays null rather than becoming
                // an empty array.
                if (string == null) {
                    array = null;
                }
                else {
                    array = Base64.decode(string, Base64.DEFAULT);
                }
                final TransportContextImpl.Builder implBuilder = (TransportContextImpl.Builder)builder;
                implBuilder.extras = array;
                list.add(implBuilder.build());
            }
            return list;
        }
        finally {
            // Closing in finally releases the cursor even when decoding or building throws.
            rawQuery.close();
        }
    }

    @Override
    public boolean matches(final NetworkState state) {
        final NetworkInfo info = state.networkInfo;
        // A state without NetworkInfo counts as not connected.
        return info != null && info.isConnected();
    }

    @Override
    public Object parse(final JsonReader jsonReader) throws IOException {
        return JsonTransform.parseItem(jsonReader);
    }

    static {
        CONTEXTS = new TransportContextLoader();
        EVENTS = new TransportContextLoader();
        CONNECTED = new TransportContextLoader();
    }
}
