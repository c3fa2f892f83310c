package player;

/**
 * Told which playlist row was tapped: the item's index and the position to start it at.
 */
public interface PlaylistCallback {
    void onItemClick(int index, long positionMs);
}
