package remote;

import java.util.Objects;

/**
 * A saved TV remote: its id, the name the user gave it and the TV brand (address). Stored as Gson
 * JSON, and equal by value so a copy finds the stored entry.
 */
public class RemoteItem {
    public String id;
    public String name;
    public String address;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RemoteItem)) return false;
        RemoteItem other = (RemoteItem) o;
        // All three fields count, so an item that is renamed or rebranded no longer matches its
        // stored copy.
        return Objects.equals(id, other.id) && Objects.equals(name, other.name) && Objects.equals(address, other.address);
    }

    @Override
    public int hashCode() {
        // Same three fields as equals, which keeps the two consistent.
        return Objects.hash(id, name, address);
    }
}
