/*
 * Stateless adapter that implements several unrelated single-method interfaces at once: a network
 * filter, a frame predicate, a JSON object parser, a tree children provider and an element getter.
 * The four static instances hold no fields, so they behave identically.
 */
package vpn.network;

import android.net.NetworkCapabilities;
import android.util.JsonReader;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;

import java.io.IOException;
import java.util.Iterator;

import connectivity.CapabilitiesNetworkState;
import connectivity.NetworkState;
import decoder.FrameDecoder;
import json.JsonTransform;
import model.Element;
import model.NodeGroup;
import transport.TransportConnectTask;
import tree.TreeWalker;

public final class NetworkFilters implements ReconnectManager.NetworkFilter, FrameDecoder.FramePredicate, JsonTransform.ObjectParser, TreeWalker.ChildrenProvider, TransportConnectTask.ElementGetter
{
    public static final NetworkFilters FILTER_A;
    public static final NetworkFilters FILTER_B;
    public static final NetworkFilters FILTER_C;
    public static final NetworkFilters FILTER_D;

    // Accepts a network without known capabilities or one that is not behind a captive portal (capability 17).
    @Override
    public boolean matches(NetworkState state)
    {
        // The state must be a CapabilitiesNetworkState, or the cast throws ClassCastException.
        final NetworkCapabilities capabilities = ((CapabilitiesNetworkState)state).capabilities;
        return capabilities == null || !capabilities.hasCapability(17);
    }

    @Override
    public Iterator children(final boolean b, final boolean b2, final Object o) {
        // Ignores both flags and iterates the group's own contents.
        final NodeGroup list = (NodeGroup)o;
        return list.iterator();
    }

    @Override
    public boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        // Rejects every frame, whatever the arguments.
        return false;
    }

    @Override
    public Object parse(final JsonReader jsonReader) throws IOException {
        return JsonTransform.parseRecord(jsonReader);
    }

    public Object get(final Object o, final int n) {
        // Returns the n-th member of the element's owner; an n outside the array throws
        // ArrayIndexOutOfBoundsException.
        return ((Element)o).getOwner().getMembers()[n];
    }

    static {
        FILTER_A = new NetworkFilters();
        FILTER_B = new NetworkFilters();
        FILTER_C = new NetworkFilters();
        FILTER_D = new NetworkFilters();
    }
}
