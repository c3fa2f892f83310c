/*
 * Parcelable pair of a route string and an int mask, compared by value so routes can be
 * deduplicated in sets and maps.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

public class Route implements Parcelable {

    public final String route;
    public final int mask;

    public Route(String route, int mask) {
        this.route = route;
        this.mask = mask;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, route then mask; changing
     * one order without the other corrupts the data.
     */
    public Route(Parcel in) {
        route = in.readString();
        mask = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(route);
        dest.writeInt(mask);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            Route route1 = (Route) o;
            if (mask != route1.mask) {
                return false;
            } else {
                // The route string must be non-null here and in hashCode, or a
                // NullPointerException is thrown.
                return route.equals(route1.route);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For a route whose hashCode is 97 and a mask of 24, this gives 31 * 97 + 24 = 3031.
        return 31 * route.hashCode() + mask;
    }

    public String toString() {
        return "Route{route='" + route + '\'' + ", mask=" + mask + '}';
    }
}
